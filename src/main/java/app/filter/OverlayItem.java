/*
 * Holds an asset path and decodes it on demand through BitmapUtils at a given inSampleSize.
 * getThumbnail decodes once at sample size 4 and caches the result.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util2.BitmapUtils;

/**
 * An overlay picture in the assets, shown in the list by a small thumbnail.
 */
public class OverlayItem {

    public final Context context;
    public final String path;
    public Bitmap thumbnail;

    public OverlayItem(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public Bitmap getThumbnail() {
        // inSampleSize 4 decodes a quarter of the width and height; for example, 1200x800 becomes
        // 300x200, one sixteenth of the pixels.
        if (thumbnail == null) thumbnail = load(4);
        return thumbnail;
    }

    public final Bitmap load(int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapUtils.loadAssetBitmapWithOptions(context.getResources(), path, options);
    }
}
