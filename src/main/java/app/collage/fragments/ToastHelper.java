package app.collage.fragments;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastHelper {

    /**
     * Shows the text on activity's UI thread, so it may be called from any thread.
     */
    public static void show(Context context, @StringRes int resId, Activity activity, int duration) {
        activity.runOnUiThread(() -> Toast.makeText(context, resId, duration).show());
    }

    public static void showToast(Context context, @StringRes int resId, Activity activity, int duration) {
        show(context, resId, activity, duration);
    }
}
