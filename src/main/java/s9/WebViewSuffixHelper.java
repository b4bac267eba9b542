package s9;

import android.content.Context;
import android.webkit.WebView;

/**
 * Gives a secondary process its own WebView data directory (the ad SDKs use WebViews), so that two
 * processes of the app never share one.
 */
public final class WebViewSuffixHelper {
    private WebViewSuffixHelper() {
    }

    public static void setSuffix(Context context, String processName) {
        if (processName != null && !processName.equals(context.getPackageName())) {
            WebView.setDataDirectorySuffix(processName);
        }
    }
}
