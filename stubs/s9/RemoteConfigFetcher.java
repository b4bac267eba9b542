// Stand-in for the remote-config service, which can't be had here: a fetch fetches nothing.
package s9;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fetches the remote settings that RemoteConfig reads. A fetch leaves the stored values as they are
 * (RemoteConfig's defaults when none), and onFetched runs on the main thread after fetch has
 * returned, as a fetch's answer would.
 */
public final class RemoteConfigFetcher {
    private RemoteConfigFetcher() {
    }

    public static void fetch(Activity activity, int fetchIntervalHour, Function0<Unit> onFetched) {
        new Handler(Looper.getMainLooper()).post(onFetched::invoke);
    }
}
