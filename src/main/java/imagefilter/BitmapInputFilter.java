package imagefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import surface.Orientation;

/**
 * Filter with a second picture (GPUImage's two-input filter): the second bitmap is stretched over
 * the source and blended with it by mode. The flip flags follow GL texture coordinates, whose rows
 * run bottom-up, so flipVertical true gives the picture as a Bitmap holds it.
 */
public class BitmapInputFilter extends ImageFilter {

    public Bitmap bitmap;
    public PorterDuff.Mode mode;
    public Orientation orientation = Orientation.NORMAL;
    public boolean flipHorizontal = false;
    public boolean flipVertical = true;

    public BitmapInputFilter(PorterDuff.Mode mode) {
        this.mode = mode;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setInputOrientation(Orientation orientation, boolean flipHorizontal, boolean flipVertical) {
        this.orientation = orientation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    @Override
    public void draw(Canvas canvas, Bitmap source) {
        super.draw(canvas, source);
        if (bitmap == null || bitmap.isRecycled()) return;
        int w = source.getWidth();
        int h = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? 1 : -1, w / 2f, h / 2f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
