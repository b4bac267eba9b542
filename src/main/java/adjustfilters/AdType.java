package adjustfilters;

import android.graphics.ColorMatrix;

import imagefilter.ImageFilter;

/**
 * The fade filter: lifts the blacks toward grey by value (0..1) while whites stay, for a washed,
 * faded look; 0 leaves the picture as it is. The second argument is the filter's intensity.
 */
public class AdType extends ImageFilter {

    public float value;

    public AdType(float value, float intensity) {
        this.value = value;
        this.intensity = intensity;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float lift = 0.35f * value;
        float scale = 1f - lift;
        float offset = lift * 255f;
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
    }
}
