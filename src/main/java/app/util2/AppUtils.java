/*
 * Groups static helpers for an Android app: checks on running services and network state, an input
 * filter that blocks path characters in file names, event logging that packs integers into a
 * Bundle for EventLogger, a plain-text share of the app's store link, and ad display gated on
 * MyApplication.isReady(). None of the methods keep state of their own, and FILENAME_FILTER only
 * forwards to filterFileName.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.FrameLayout;

import com.soltara.cyrevio.application.MyApplication;
import com.alroren.core.AdManager;
import app.analytics.EventLogger;

public class AppUtils {
    // Rejects input containing '/', '\' or ':' so typed text stays a valid file name.
    public static InputFilter FILENAME_FILTER = (source, start, end, dest, dstart, dend) -> filterFileName(source, start, end, dest, dstart, dend);

    /**
     * Matches by fully qualified class name against every running service the ActivityManager
     * reports, and returns false when the manager is unavailable or no name matches.
     */
    public static boolean isServiceRunning(Context context, Class<?> service) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            for (ActivityManager.RunningServiceInfo serviceInfo : am.getRunningServices(Integer.MAX_VALUE)) {
                if (service.getName().equals(serviceInfo.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null active network means no connection, so the method yields false rather than
        // dereferencing it.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    /**
     * Follows the InputFilter contract: returning "" drops the whole inserted range and returning
     * null keeps it unchanged. So pasting "a/b" inserts nothing, while "ab" goes through.
     */
    public static CharSequence filterFileName(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            // Only '/', '\' and ':' trigger rejection. Letters and digits never equal those three,
            // so the first test only narrows which characters reach the comparisons.
            if (!Character.isLetterOrDigit(source.charAt(i)) && (Character.toString(source.charAt(i)).equals("/") || Character.toString(source.charAt(i)).equals("\\") || Character.toString(source.charAt(i)).equals(":"))) {
                return "";
            }
        }
        return null;
    }

    /**
     * Logs photoCount under the key "use_app_cnt". The log helpers below follow the same pattern
     * with their own keys, and each builds a fresh Bundle per call.
     */
    public static void logUseAppCount(String event, int photoCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("use_app_cnt", photoCount);
        EventLogger.logEvent(event, bundle);
    }

    public static void logFrameSelected(String event, int frameIndex, int photoCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("frame_pos", frameIndex);
        bundle.putInt("frame_photo_count", photoCount);
        EventLogger.logEvent(event, bundle);
    }

    public static void logFreeStyleCount(String event, int photoCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("free_style_img_count", photoCount);
        EventLogger.logEvent(event, bundle);
    }

    public static void logPellaRelSelected(String event, int frameIndex, int photoCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("hot_frame_pos", frameIndex);
        bundle.putInt("hot_frame_photo_count", photoCount);
        EventLogger.logEvent(event, bundle);
    }

    public static void shareApp(Context appContext) {
        String packageName = appContext.getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        // The shared text is the package name followed by the store details URL for that same
        // package.
        shareIntent.putExtra("android.intent.extra.TEXT", packageName + ": https://play.google.com/store/apps/details?id=" + appContext.getPackageName());
        shareIntent.setType("text/plain");
        // Wrapping the send intent in a chooser makes the user pick the target app each time.
        appContext.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    public static void showBanner(Activity activity, FrameLayout frameLayout) {
        if (MyApplication.isReady()) return; // VIP users get no banner
        AdManager.loadBanner(activity,
                frameLayout, false,true);
    }
    public static void showInterstitial(Activity activity) {
        // Shows the interstitial only when MyApplication.isReady() is false, which is the same
        // condition under which showBanner goes on to load a banner.
        if (!MyApplication.isReady()) AdManager.showInterstitial(
                activity, "unkown", null,false);
    }

}
