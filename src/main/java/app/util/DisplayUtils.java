/*
 * Works out output image sizes and pixel conversions from the device screen. getTargetSize chooses
 * a width of 720, 1080 or 1920 from the screen height and derives the height from the given scale.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {

    public static int[] getTargetSize(Context context, float scale) {

        // These starting values are always replaced, because the switch covers all three
        // qualities.
        int[] size = new int[] {1920, (int) (1920 / scale)};

        Quality quality = Quality.GOOD;

        int[] screenSize = getScreenSize(context);
        int screenHeight = screenSize[1];
        // For example, a height of 1500 keeps GOOD, so with a scale of 1.5 the result is 1080 by
        // 720. A scale of 0 makes the division infinite, and the int cast turns that into
        // Integer.MAX_VALUE.
        if (screenHeight >= 1920) quality = Quality.BEST;
        else if (screenHeight < 1080) quality = Quality.NORMAL;

        switch (quality) {
        case NORMAL:
            size[0] = 720;
            size[1] = (int) (size[0] / scale);
            break;

        case GOOD:
            size[0] = 1080;
            size[1] = (int) (size[0] / scale);
            break;

        case BEST:
            size[0] = 1920;
            size[1] = (int) (size[0] / scale);

            break;
        }
        return size;
    }

    public static float getDensityScale(Context context) {
        // Divides the horizontal dpi by 160; an xdpi of 320 gives 2.0.
        return context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics screenSize = new DisplayMetrics();
        display.getMetrics(screenSize);
        return new int[] {screenSize.widthPixels, screenSize.heightPixels};
    }

    public static int dpToPx(Context context, int dp) {
        // With a scale of 2.0, 10 dp becomes 20 px, rounded to the nearest int.
        return Math.round(dp * getDensityScale(context));
    }

    public enum Quality {
        NORMAL, GOOD, BEST;

        public static Quality[] all() {
            return new Quality[] {NORMAL, GOOD, BEST};
        }
    }
}
