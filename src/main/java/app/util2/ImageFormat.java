package app.util2;

/**
 * Image format of a versioned frame package: version 1 ships PNG files, later versions WebP.
 */
public class ImageFormat {
    public static boolean isWebp(int version) {
        return version > 1;
    }
}
