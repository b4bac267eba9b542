package adjustfilters;

import android.graphics.ColorMatrix;

import imagefilter.ImageFilter;

/**
 * Exposure-like tone: scales the colours by 2^value (value in stops); 0 leaves the picture as
 * it is.
 */
public class ToneFilter extends ImageFilter {

    public float value;

    public ToneFilter(float value) {
        this.value = value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float scale = (float) Math.pow(2, value);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(scale, scale, scale, 1f);
        return matrix;
    }
}
