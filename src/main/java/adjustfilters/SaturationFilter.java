package adjustfilters;

import android.graphics.ColorMatrix;

import imagefilter.ImageFilter;

/**
 * Colour saturation: 0 is grey, 1 leaves the picture as it is, above 1 strengthens colours.
 */
public class SaturationFilter extends ImageFilter {

    public float value;

    public SaturationFilter(float value) {
        this.value = value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return matrix;
    }
}
