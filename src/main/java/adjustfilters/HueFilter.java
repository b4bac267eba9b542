/*
 * Builds a colour matrix that rotates hue by value degrees around the grey axis, weighting red,
 * green and blue by 0.213, 0.715 and 0.072.
 */
package adjustfilters;

import android.graphics.ColorMatrix;

import imagefilter.ImageFilter;

/**
 * Turns the hue by value degrees, keeping the luminance; 0 leaves the picture as it is.
 */
public class HueFilter extends ImageFilter {

    public float value;

    public HueFilter(float value) {
        this.value = value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        // At 0 degrees c is 1 and s is 0, so the first row becomes 1, 0, 0 and the whole matrix is
        // the identity; 360 degrees gives the same.
        double rad = Math.toRadians(value);
        float c = (float) Math.cos(rad);
        float s = (float) Math.sin(rad);
        return new ColorMatrix(new float[]{
                0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0, 0,
                0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0, 0,
                0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0, 0,
                0, 0, 0, 1, 0});
    }
}
