/*
 * Builds local file paths and download URLs for frame and sticker assets, keyed by a numeric frame
 * id. Local frame paths come from FrameDirs, and the versioned variants choose .webp or .png
 * through ImageFormat.isWebp. Sticker paths use an app-specific Downloads folder on API 30 and
 * above, and FrameDirs.baseDir below it. URLs append an id-based path to BASE_URL, and
 * probeAddress parses the network-check target from a system property.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import app.frame.FrameDirs;
import app.storage.IndexFormatter;

public class StickerPaths {
    // Settings that point outside: the download host and the address the network check connects to.
    public static final String BASE_URL = System.getProperty("app.base.url", "https://frames.example/photo_frame_app/");
    public static final String ITEM_KEY = "item";
    public static final String PICTURE_NAME_KEY = "picture_name";
    public static final String PICTURE_PRIORITY_KEY = "picture_priority";

    /**
     * Splits at the last colon: the text before it is the host and the text after it is the port.
     * A value with no colon makes substring throw, and a non-numeric port makes parseInt throw
     * NumberFormatException.
     */
    public static java.net.InetSocketAddress probeAddress() {
        String address = System.getProperty("app.probe.address", "8.8.8.8:53");
        int colon = address.lastIndexOf(':');
        return new java.net.InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    public static String getStickerDir(Context context, int frameId) {
        // On API 30 and above this uses the app's external Downloads folder, or the internal files
        // folder when that is null, and creates the folder if it is missing; frame 7 gives
        // <dir>/Sticker/7/.
        if (Build.VERSION.SDK_INT >= 30) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) dir = context.getFilesDir();
            if (!dir.exists()) dir.mkdirs();
            return dir.getAbsolutePath() + "/Sticker/" + frameId + "/";
        } else {
            // Below API 30 the path comes straight from FrameDirs.baseDir, and no folder is
            // created.
            return FrameDirs.baseDir + frameId + "/";
        }
    }

    public static String getFrameName(int frameId) {
        return IndexFormatter.concat(frameId, "_frame");
    }

    public static String getPngPath(Context context, int frameId, String name) {
        return FrameDirs.getDir(context, frameId) + name + ".png";
    }

    public static String getVersionedImagePath(Context context, int frameId, String name, int version) {
        // The version decides the extension, so one name maps to either a .webp or a .png file.
        if (ImageFormat.isWebp(version)) {
            return FrameDirs.getVersionedDir(context, frameId, version) + name + ".webp";
        }
        return FrameDirs.getVersionedDir(context, frameId, version) + name + ".png";
    }

    public static String getThumbPngPath(Context context, int frameId, String name) {
        return FrameDirs.getDir(context, frameId) + "thumb_" + name + ".png";
    }

    /**
     * Same rule as getVersionedImagePath, with a thumb_ prefix on the file name.
     */
    public static String getVersionedThumbPath(Context context, int frameId, String name, int version) {
        if (ImageFormat.isWebp(version)) {
            return FrameDirs.getVersionedDir(context, frameId, version) + "thumb_" + name + ".webp";
        }
        return FrameDirs.getVersionedDir(context, frameId, version) + "thumb_" + name + ".png";
    }

    public static String getXmlPath(Context context, int frameId, String name) {
        return FrameDirs.getDir(context, frameId) + name + ".xml";
    }

    public static String getVersionedXmlPath(Context context, int frameId, String name, int version) {
        return FrameDirs.getVersionedDir(context, frameId, version) + name + ".xml";
    }

    public static String getZipPath(Context context, int frameId, String name) {
        return FrameDirs.getDir(context, frameId) + name + ".zip";
    }

    public static String getVersionedZipPath(Context context, int frameId, String name, int version) {
        return FrameDirs.getVersionedDir(context, frameId, version) + name + ".zip";
    }

    public static String getStorageDir(Context context, int frameId) {
        return FrameDirs.getDir(context, frameId);
    }

    public static String getVersionedStorageDir(Context context, int frameId, int version) {
        return FrameDirs.getVersionedDir(context, frameId, version);
    }

    /**
     * %d uses the default locale, which the lint suppression allows; frame 3 with name a gives
     * BASE_URL followed by 3_frame/a.png.
     */
    @SuppressLint("DefaultLocale")
    public static String getFramePngUrl(int frameId, String name) {
        return String.format("%s%d_frame/%s.png", BASE_URL, frameId, name);
    }

    public static String getStickerPngPath(Context context, int frameId, String name) {
        return getStickerDir(context, frameId) + name + ".png";
    }

    /**
     * The zip is named after the frame id inside the frame's own folder: frame 3 gives
     * <dir>/Sticker/3/3.zip on API 30 and above.
     */
    public static String getStickerZipPath(Context context, int frameId) {
        return getStickerDir(context, frameId) + frameId + ".zip";
    }

    @SuppressLint("DefaultLocale")
    public static String getStickerZipUrl(int frameId) {
        // Frame 3 gives BASE_URL followed by sticker/sticker_3.zip.
        return String.format("%ssticker/sticker_%d.zip", BASE_URL, frameId);
    }

    /**
     * Same layout as getFramePngUrl, with a thumb_ prefix on the name.
     */
    @SuppressLint("DefaultLocale")
    public static String getThumbPngUrl(int frameId, String name) {
        return String.format("%s%d_frame/thumb_%s.png", BASE_URL, frameId, name);
    }

    @SuppressLint("DefaultLocale")
    public static String getFrameXmlUrl(int frameId, String name) {
        return String.format("%s%d_frame/%s.xml", BASE_URL, frameId, name);
    }

    @SuppressLint("DefaultLocale")
    public static String getFrameZipUrl(int frameId, String name) {
        return String.format("%s%d_frame/%s.zip", BASE_URL, frameId, name);
    }
}
