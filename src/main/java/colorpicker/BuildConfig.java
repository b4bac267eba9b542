package colorpicker;

public final class BuildConfig {
    public static final String APPLICATION_ID = "uz.shift.colorpicker";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
