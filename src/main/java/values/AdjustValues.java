package values;

/**
 * Maps the adjust sliders (0..100; warmth 0..50) to filter values. The sliders' defaults map to
 * values that leave the picture as it is: 50 for brightness, contrast, hue, tone and saturation,
 * 50 for warmth, 0 for fade and vignette.
 */
public class AdjustValues {

    /** -0.5..0.5 added to each channel. */
    public static float toBrightness(int progress) {
        return (progress - 50) / 100f;
    }

    /** 0.5..1.5 around mid grey. */
    public static float toContrast(int progress) {
        return 0.5f + progress / 100f;
    }

    /** -180..180 degrees. */
    public static float toHue(int progress) {
        return (progress - 50) * 3.6f;
    }

    /** -1..1 stops. */
    public static float toTone(int progress) {
        return (progress - 50) / 50f;
    }

    /** Red gain 1.5 at 0 down to 1 at 50: the further left, the warmer. */
    public static float toWarmth(int progress) {
        return 1f + (50 - progress) / 100f;
    }

    /** 0..1. */
    public static float toFade(int progress) {
        return progress / 100f;
    }

    /** Vignette start: 0.75 (none) at 0 down to 0.3 at 100. */
    public static float toVignette(int progress) {
        return 0.75f - 0.45f * progress / 100f;
    }

    /** 0 (grey)..2. */
    public static float toSaturation(int progress) {
        return progress / 50f;
    }
}
