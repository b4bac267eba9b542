package renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import imagefilter.ImageFilter;
import surface.Orientation;

/**
 * Draws a picture through a filter into a frame (GPUImage's renderer, on the CPU). The flip flags
 * follow GL texture coordinates, whose rows run bottom-up: flipVertical true gives an upright
 * frame.
 */
public class FilterRenderer {

    public final ImageFilter filter;
    public Bitmap image;
    public boolean recycleImage;
    public Orientation orientation = Orientation.NORMAL;
    public boolean flipHorizontal;
    public boolean flipVertical;

    public FilterRenderer(ImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap image, boolean recycle) {
        this.image = image;
        this.recycleImage = recycle;
    }

    public void setOrientation(Orientation orientation, boolean flipHorizontal, boolean flipVertical) {
        this.orientation = orientation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    /**
     * Fills the canvas with the filtered picture, stretched to the canvas size.
     */
    public void drawFrame(Canvas canvas) {
        Bitmap filtered = filter.apply(image);
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale((float) w / filtered.getWidth(), (float) h / filtered.getHeight());
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? 1 : -1, w / 2f, h / 2f);
        canvas.drawBitmap(filtered, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        filtered.recycle();
    }

    public void deleteImage() {
        if (recycleImage && image != null) image.recycle();
        image = null;
    }
}
