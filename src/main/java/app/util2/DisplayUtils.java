/*
 * Converts between dp and pixels using the display density, reads the screen size, and scales a
 * view's existing layout params in place. Every conversion adds 0.5 before casting to int, which
 * rounds non-negative results to the nearest whole value. All values come from the DisplayMetrics
 * of the passed context's resources, so they reflect that context's configuration.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        context.getResources();
        // Example: density 2.75 and 10 dp give 27.5 + 0.5 = 28.0, which is cast to 28 px.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    // Scales margins and fixed sizes horizontally by wp and vertically by hp; match/wrap sizes are left as they are.
    public static void scaleLayoutParams(View view, float wp, float hp) {
        // Mutates the params object in place and calls neither setLayoutParams nor requestLayout,
        // so the new values only apply on the view's next layout pass.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // FrameLayout and RelativeLayout params are separate subclasses of MarginLayoutParams, so
        // at most one of the two branches runs. Other param types are left untouched.
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            // Example: a leftMargin of 15 with wp 1.5 gives 22.5 + 0.5, which is cast to 23.
            frameParams.setMargins((int) ((((float) frameParams.leftMargin) * wp) + 0.5d), (int) ((((float) frameParams.topMargin) * hp) + 0.5d), (int) ((((float) frameParams.rightMargin) * wp) + 0.5d), (int) ((((float) frameParams.bottomMargin) * hp) + 0.5d));
            // Negative widths and heights are the MATCH_PARENT and WRAP_CONTENT constants, which
            // must keep their exact values.
            if (frameParams.width >= 0) {
                frameParams.width = (int) ((((float) frameParams.width) * wp) + 0.5d);
            }
            if (frameParams.height >= 0) {
                frameParams.height = (int) ((((float) frameParams.height) * hp) + 0.5d);
            }
        }
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams frameParams2 = (RelativeLayout.LayoutParams) params;
            frameParams2.setMargins((int) ((((float) frameParams2.leftMargin) * wp) + 0.5d), (int) ((((float) frameParams2.topMargin) * hp) + 0.5d), (int) ((((float) frameParams2.rightMargin) * wp) + 0.5d), (int) ((((float) frameParams2.bottomMargin) * hp) + 0.5d));
            if (frameParams2.width >= 0) {
                frameParams2.width = (int) ((((float) frameParams2.width) * wp) + 0.5d);
            }
            if (frameParams2.height >= 0) {
                frameParams2.height = (int) ((((float) frameParams2.height) * hp) + 0.5d);
            }
        }
    }

    public static int pxToDp(Context context, float px) {
        // Example: 1080 px at density 2.75 gives about 392.7 + 0.5, which is cast to 393 dp.
        return (int) ((((float) px) / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeightDp(Context context) {
        return pxToDp(context, (float) context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        return pxToDp(context, (float) context.getResources().getDisplayMetrics().widthPixels);
    }
}
