package adjustfilters;

import android.graphics.ColorMatrix;

import imagefilter.ImageFilter;

/**
 * Stretches colours away from mid grey by value; 1 leaves the picture as it is, below 1 flattens.
 */
public class ContrastFilter extends ImageFilter {

    public float value;

    public ContrastFilter(float value) {
        this.value = value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float offset = 127.5f * (1f - value);
        return new ColorMatrix(new float[]{
                value, 0, 0, 0, offset,
                0, value, 0, 0, offset,
                0, 0, value, 0, offset,
                0, 0, 0, 1, 0});
    }
}
