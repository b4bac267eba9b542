package adjustfilters;

import android.graphics.ColorMatrix;

import imagefilter.ImageFilter;

/**
 * Adds value to each colour channel (-1..1 of full scale); 0 leaves the picture as it is.
 */
public class BrightnessFilter extends ImageFilter {

    public float value;

    public BrightnessFilter(float value) {
        this.value = value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float offset = value * 255f;
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0});
    }
}
