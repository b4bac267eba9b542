package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An overlay picture with the way it blends onto the photo.
 */
public class OverlayEffect extends OverlayItem {

    public final FilterType filterType;
    public Bitmap bitmap;

    public OverlayEffect(Context context, String path, FilterType filterType) {
        super(context, path);
        this.filterType = filterType;
    }

    public Bitmap getBitmap() {
        if (bitmap == null) bitmap = load(1);
        return bitmap;
    }

    public FilterType getFilterType() {
        return filterType;
    }
}
