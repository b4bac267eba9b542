package app.blur;

import android.graphics.Bitmap;

/**
 * Stack blur (Mario Klingemann's algorithm): each channel is averaged over a window of 2r+1 pixels
 * with triangular weights, first along rows, then along columns. Alpha is kept.
 */
public class BitmapBlur {

    /**
     * Blurs with the given radius. With canReuseInBitmap a mutable source is blurred in place and
     * returned; otherwise a copy is blurred. A radius below 1 returns null.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int div = radius + radius + 1;
        int[] r = new int[w * h];
        int[] g = new int[w * h];
        int[] b = new int[w * h];
        int[] vmin = new int[Math.max(w, h)];
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int[] dv = new int[256 * divsum];
        for (int i = 0; i < dv.length; i++) {
            dv[i] = i / divsum;
        }
        int[][] stack = new int[div][3];
        int r1 = radius + 1;
        int yw = 0;
        int yi = 0;

        for (int y = 0; y < h; y++) {
            int rsum = 0, gsum = 0, bsum = 0;
            int rin = 0, gin = 0, bin = 0, rout = 0, gout = 0, bout = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = p & 0x0000ff;
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rin += sir[0]; gin += sir[1]; bin += sir[2];
                } else {
                    rout += sir[0]; gout += sir[1]; bout += sir[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                rsum -= rout; gsum -= gout; bsum -= bout;
                int[] sir = stack[(stackpointer - radius + div) % div];
                rout -= sir[0]; gout -= sir[1]; bout -= sir[2];
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p = pix[yw + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = p & 0x0000ff;
                rin += sir[0]; gin += sir[1]; bin += sir[2];
                rsum += rin; gsum += gin; bsum += bin;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];
                rout += sir[0]; gout += sir[1]; bout += sir[2];
                rin -= sir[0]; gin -= sir[1]; bin -= sir[2];
                yi++;
            }
            yw += w;
        }

        for (int x = 0; x < w; x++) {
            int rsum = 0, gsum = 0, bsum = 0;
            int rin = 0, gin = 0, bin = 0, rout = 0, gout = 0, bout = 0;
            int yp = -radius * w;
            for (int i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                int rbs = r1 - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (i > 0) {
                    rin += sir[0]; gin += sir[1]; bin += sir[2];
                } else {
                    rout += sir[0]; gout += sir[1]; bout += sir[2];
                }
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            int stackpointer = radius;
            for (int y = 0; y < h; y++) {
                pix[yi] = (pix[yi] & 0xff000000) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= rout; gsum -= gout; bsum -= bout;
                int[] sir = stack[(stackpointer - radius + div) % div];
                rout -= sir[0]; gout -= sir[1]; bout -= sir[2];
                if (x == 0) {
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                int p = x + vmin[y];
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                rin += sir[0]; gin += sir[1]; bin += sir[2];
                rsum += rin; gsum += gin; bsum += bin;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                rout += sir[0]; gout += sir[1]; bout += sir[2];
                rin -= sir[0]; gin -= sir[1]; bin -= sir[2];
                yi += w;
            }
        }

        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
