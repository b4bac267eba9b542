package imagefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Base image filter, modelled on GPUImage's filter but computed on the CPU with a Canvas. draw
 * paints the source through the filter at full strength; apply returns a new bitmap where the
 * filtered picture is laid over the source at intensity (1 = full effect, 0 = unchanged). The
 * plain filter passes the picture through; colour filters only supply a colour matrix.
 */
public class ImageFilter {

    public float intensity = 1f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /**
     * The colour transform of this filter, or null when it has none.
     */
    public ColorMatrix getColorMatrix() {
        return null;
    }

    public void draw(Canvas canvas, Bitmap source) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix matrix = getColorMatrix();
        if (matrix != null) paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(source, 0, 0, paint);
    }

    public Bitmap apply(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        float strength = Math.max(0f, Math.min(1f, intensity));
        if (strength < 1f) canvas.drawBitmap(source, 0, 0, null);
        canvas.saveLayerAlpha(null, Math.round(255 * strength));
        draw(canvas, source);
        canvas.restore();
        return result;
    }

    /**
     * Frees what the filter holds. The CPU filters hold nothing that needs freeing.
     */
    public void destroy() {
    }
}
