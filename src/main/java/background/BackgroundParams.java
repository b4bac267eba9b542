package background;

import android.content.Context;

/**
 * What ImageRenderer draws: a left-to-right gradient (startColor, optional centerColor, endColor,
 * as "#RRGGBB" strings), a tiled pattern with an optional tint, then the image resourceName and the
 * shadow and overlay images on top. Images are asset paths; null fields are skipped.
 */
public class BackgroundParams {
    public final Context context;
    public String title;
    public String startColor;
    public String centerColor;
    public String endColor;
    public String pattern;
    public String tint;
    public String shadow;
    public String overlay;
    public String resourceName;

    public BackgroundParams(Context context) {
        this.context = context;
    }
}
