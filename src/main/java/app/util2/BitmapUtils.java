package app.util2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static bitmap helpers shared by the editors.
 */
public class BitmapUtils {

    /**
     * A transparent bitmap of the same size, for a photo slot that is emptied. Null gives null.
     */
    public static Bitmap createBlank(Bitmap bitmap) {
        if (bitmap == null) return null;
        return Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Decodes an asset, for example "sticker/1/1.png". A missing asset gives null.
     */
    public static Bitmap loadAssetBitmap(Resources resources, String path) {
        return loadAssetBitmapWithOptions(resources, path, null);
    }

    public static Bitmap loadAssetBitmapWithOptions(Resources resources, String path, BitmapFactory.Options options) {
        try (InputStream in = resources.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes a file at a power-of-two sample size so that the result is not much larger than
     * maxW×maxH: a 4000x3000 photo with 1000x1000 is read at 1/2, giving 2000x1500.
     */
    public static Bitmap decodeScaledFile(String path, int maxW, int maxH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxW && options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Scaled to at most size on its long side, keeping the ratio; one that already fits is scaled
     * by 1 (createScaledBitmap then copies a mutable bitmap and may return an immutable one as it is).
     */
    public static Bitmap scaleDown(Bitmap bitmap, int size) {
        float scale = Math.min(1f, (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Scales down to fit inside maxW×maxH keeping the ratio; a bitmap that already fits is
     * returned as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxW, int maxH) {
        float scale = Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight());
        if (scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
