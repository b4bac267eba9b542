package app.blur;

import android.graphics.Bitmap;

import cyrevio.collage.CollageFragment;

/**
 * Stack blur (Mario Klingemann's algorithm), as CollageFragment.blurBitmap runs it: alpha is kept.
 */
public class BitmapBlur {

    /**
     * Blurs a copy with the given radius; the source is left as it was, whatever canReuseInBitmap
     * says. A radius below 1 returns null.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        return CollageFragment.blurBitmap(sentBitmap, 1f, radius);
    }
}
