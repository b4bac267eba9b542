/*
 * Each filter's apply output becomes the next filter's input, and only the final bitmap reaches
 * the canvas; intermediate bitmaps are recycled once used, never the caller's source.
 */
package imagefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

/**
 * Runs its filters one after another, in list order, each on the previous one's result.
 */
public class FilterGroup extends ImageFilter {

    /**
     * Kept as passed, not copied, so addFilter also changes the caller's list.
     */
    public final List<ImageFilter> filters;

    public FilterGroup(List<ImageFilter> filters) {
        this.filters = filters;
    }

    public List<ImageFilter> getFilters() {
        return filters;
    }

    public void addFilter(ImageFilter filter) {
        filters.add(filter);
    }

    @Override
    public void draw(Canvas canvas, Bitmap source) {
        Bitmap current = source;
        for (ImageFilter filter : filters) {
            Bitmap next = filter.apply(current);
            // Frees the previous intermediate only after the next filter has read it.
            if (current != source) current.recycle();
            current = next;
        }
        // With no filters, current is still the source, which is drawn unchanged.
        canvas.drawBitmap(current, 0, 0, null);
        if (current != source) current.recycle();
    }

    @Override
    public void destroy() {
        for (ImageFilter filter : filters) filter.destroy();
    }
}
