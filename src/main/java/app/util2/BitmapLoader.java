/*
 * Reads an image file's pixel size and EXIF orientation, works out a target size within given
 * limits, and decodes a downsampled, scaled and rotated bitmap. Each load method calls
 * readRotation, then a measure method, then decodeSampled, which reads the rotation, width and
 * height fields those calls left behind; calling decodeSampled alone uses whatever rotation was
 * last stored. Static helpers decode assets or resources and rescale a bitmap to a width.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import android.media.ExifInterface;

public class BitmapLoader {
    public final Context context;
    /**
     * Last measured target size, which the load methods pass to decodeSampled.
     */
    public int width;
    public int height;
    public float rotation;

    public BitmapLoader(Context context) {
        this.context = context;
    }


    /**
     * Fits the longer side to maxSize and keeps the ratio: 4000x3000 with maxSize 1000 gives
     * 1000x750.
     */
    public final void measureFit(String path, int maxSize) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        float r = (float) opt.outWidth / opt.outHeight;
        float w, h;
        if (r > 1f) {
            w = maxSize;
            h = w / r;
        } else {
            h = maxSize;
            w = h * r;
        }
        width = (int) w;
        height = (int) h;
    }

    /**
     * Shrinks one side of the box to match the image ratio: 4000x3000 in 1000x1000 has r 1.333,
     * above r2 1, so sy is 0.75, giving 1000x750.
     */
    public final void measureInside(String path, int maxW, int maxH) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        float r = (float) opt.outWidth / opt.outHeight;
        float r2 = (float) maxW / maxH;
        float sx = 1f, sy = 1f;
        if (r > r2) {
            sy = r2 / r;
        } else {
            sx = r / r2;
        }
        height = (int) (maxH * sy);
        width = (int) (maxW * sx);
    }

    /**
     * Sets one side to the box, derives the other from the ratio, and scales both back if that
     * side overflows: 3000x4000 in 1000x1000 first gives 1000x1333, then 750x1000.
     */
    public final void measureCover(String path, int maxW, int maxH) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        float r = (float) opt.outWidth / opt.outHeight;
        float w, h;
        if (r < 1f) {
            w = maxW;
            h = w / r;
            if (h > maxH) {
                w /= h / maxH;
                h = maxH;
            }
        } else {
            h = maxH;
            w = h * r;
            if (w > maxW) {
                h /= w / maxW;
                w = maxW;
            }
        }
        width = (int) w;
        height = (int) h;
    }

    public Bitmap loadFitBitmap(String path, int maxSize) {
        rotation = readRotation(path);
        measureFit(path, maxSize);
        return decodeSampled(path, width, height);
    }

    public Bitmap loadBitmapInBox(String path, int maxW, int maxH) {
        rotation = readRotation(path);
        measureInside(path, maxW, maxH);
        return decodeSampled(path, width, height);
    }

    // Maps the EXIF orientation value to a rotation in degrees.
    public final float readRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int o = exif.getAttributeInt("Orientation", 1);
            if (o == 6) return 90f;
            if (o == 3) return 180f;
            if (o == 8) return 270f;
            return 0f;
        } catch (IOException e) {
            // A read failure gives 0 degrees, as does any orientation value other than 6, 3 and 8.
            e.printStackTrace();
            return 0f;
        }
    }

    /**
     * The sample size doubles while half the current width still exceeds destW, and the leftover
     * scale is taken from the halved size: 4000x3000 to 1000x750 stops at sample 2 with 2000x1500,
     * so sx and sy are 0.5. A missing file shows a toast and returns null; a failed decode also
     * returns null.
     */
    public final Bitmap decodeSampled(String path, int destW, int destH) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(path);
            try {
                BitmapFactory.decodeStream(in, null, opt);
            } finally {
                closeQuietly(in);
            }
            int w = opt.outWidth;
            int h = opt.outHeight;
            int sample = 1;
            while (w / 2 > destW) {
                w /= 2;
                h /= 2;
                sample *= 2;
            }
            float sx = (float) destW / w;
            float sy = (float) destH / h;
            opt.inJustDecodeBounds = false;
            opt.inDither = false;
            opt.inSampleSize = sample;
            opt.inScaled = false;
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bmp;
            // A second stream is needed because the bounds pass consumed and closed the first.
            FileInputStream in2 = new FileInputStream(path);
            try {
                bmp = BitmapFactory.decodeStream(in2, null, opt);
            } finally {
                closeQuietly(in2);
            }
            if (bmp == null) return null;

            Matrix m = new Matrix();
            m.postScale(sx, sy);
            // The rotation is applied after the scale, so at 90 or 270 degrees the result's width
            // and height swap.
            m.postRotate(rotation);
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "Image format not supported...please choose other image...", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    private static void closeQuietly(FileInputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the asset at path, as BitmapUtils.loadAssetBitmap.
     */
    public static Bitmap decodeFromPath(android.content.res.Resources resources, String path) {
        return BitmapUtils.loadAssetBitmap(resources, path);
    }

    public static Bitmap decodeFromResource(android.content.res.Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    /**
     * Scales to the given width keeping the ratio; a bitmap of that width is returned as it is.
     */
    public static Bitmap scale(Bitmap bitmap, int width) {
        // Example: 400x300 at width 200 gives height 150; Math.max keeps the height at least 1.
        if (bitmap.getWidth() == width) return bitmap;
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
