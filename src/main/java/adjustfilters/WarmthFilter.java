package adjustfilters;

import android.graphics.ColorMatrix;

import imagefilter.ImageFilter;

/**
 * Multiplies the red, green and blue channels (GPUImage's RGB filter); setValue changes red, so
 * above 1 warms the picture. 1, 1, 1 leaves it as it is.
 */
public class WarmthFilter extends ImageFilter {

    public float red;
    public float green;
    public float blue;

    public WarmthFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setValue(float red) {
        this.red = red;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1f);
        return matrix;
    }
}
