package app.photoview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * One photo slot of the collage: its outline (view coordinates), the photo and the matrix that
 * places the photo in the slot. A slot without a photo, or one emptied by setFillColor, is shown
 * filled with fillColor.
 */
public class PhotoView {
    public static final int EMPTY_COLOR = 0xFFE0E0E0;

    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();
    public Bitmap bitmap;
    public int fillColor = EMPTY_COLOR;
    public boolean changed;
    public boolean fake;

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Puts the photo in the slot, centre-cropped to the slot's bounds.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fake = false;
        refresh();
    }

    /**
     * Marks the slot as emptied: its fill colour shows instead of a photo.
     */
    public void setFillColor(int color) {
        fillColor = color;
        fake = true;
    }

    public boolean isFake() {
        return fake;
    }

    public boolean isEmpty() {
        return bitmap == null || fake;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * Places the photo again from scratch: scaled to cover the slot and centred in it.
     */
    public void refresh() {
        matrix.reset();
        if (bitmap == null || bounds.isEmpty()) return;
        float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(bounds.centerX() - bitmap.getWidth() * scale / 2f,
                bounds.centerY() - bitmap.getHeight() * scale / 2f);
    }

    /**
     * Gives the slot a new outline and places the photo in it again.
     */
    public void setShape(Path shape) {
        path.set(shape);
        path.computeBounds(bounds, true);
        refresh();
    }

    /**
     * Takes over the photo and its state from another slot; the outline stays.
     */
    public void takeContent(PhotoView other) {
        bitmap = other.bitmap;
        fillColor = other.fillColor;
        changed = other.changed;
        fake = other.fake;
        refresh();
    }
}
