/*
 * Scales a bitmap just enough to cover a target size and crops its centered part; getInstance
 * replaces the shared instance with a new object on each call.
 */
package app.util2;

import android.graphics.Bitmap;

public class CenterCropper {
    public static CenterCropper instance;

    // Scales the bitmap to cover the target size, then crops the centered area.
    public Bitmap centerCrop(Bitmap src, int width, int height) {
        // Example: 200x100 into 100x100 gives sx 0.5 and sy 1, so it scales to 200x100 and crops
        // from x 50.
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        float sx = width / (float) srcW;
        float sy = height / (float) srcH;
        float sw = width;
        float sh = height;
        int x = 0;
        int y = 0;
        if (sx > sy) {
            sh = srcH * sx;
            y = (int) ((sh - height) / 2f);
        } else {
            sw = srcW * sy;
            x = (int) ((sw - width) / 2f);
        }
        Bitmap scaled = Bitmap.createScaledBitmap(src, (int) sw, (int) sh, true);
        return Bitmap.createBitmap(scaled, x, y, width, height);
    }

    public static CenterCropper getInstance() {
        instance = new CenterCropper();
        return instance;
    }
}
