package time;

/**
 * Wall-clock time for the app-open ad's age check.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
