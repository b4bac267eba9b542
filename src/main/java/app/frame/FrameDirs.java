package app.frame;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * Storage folders of the app. Paths end with "/" so callers append bare file names.
 */
public class FrameDirs {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoFrame/";
    /**
     * Sticker packs below API 30: baseDir + pack id + "/".
     */
    public static final String baseDir = ROOT_DIR + "Sticker/";
    public static final String RESULT_DIR = ROOT_DIR + "Result/";
    public static final String NO_MEDIA_FILE = RESULT_DIR + ".nomedia";
    public static final String CACHE_DIR = ROOT_DIR + ".cache/";
    public static final String CACHE_FILTER_DIR = CACHE_DIR + "filter/";
    public static final String CACHE_SINGLE_CAMERA_DIR = CACHE_DIR + "single_camera/";
    public static final String CACHE_SINGLE_GALLERY_DIR = CACHE_DIR + "single_gallery/";
    public static final String CACHE_DOUBLE_CAMERA_DIR = CACHE_DIR + "double_camera/";
    public static final String CACHE_DOUBLE_GALLERY_DIR = CACHE_DIR + "double_gallery/";
    public static final String CACHE_MULTI_CAMERA_DIR = CACHE_DIR + "multi_camera/";
    public static final String CACHE_MULTI_GALLERY_DIR = CACHE_DIR + "multi_gallery/";
    public static final String CACHE_STUDIO_CAMERA_DIR = CACHE_DIR + "studio_camera/";
    public static final String CACHE_STUDIO_GALLERY_DIR = CACHE_DIR + "studio_gallery/";

    /**
     * Folder of the downloaded frames with count photos, created when missing: from API 30 under
     * the app's external Downloads folder (or its files folder), below that under ROOT_DIR.
     * Count 3 gives ".../Frame/3/".
     */
    public static String getDir(Context context, int count) {
        String dir;
        if (Build.VERSION.SDK_INT >= 30) {
            File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (base == null) base = context.getFilesDir();
            dir = base.getAbsolutePath() + "/Frame/" + count + "/";
        } else {
            dir = ROOT_DIR + "Frame/" + count + "/";
        }
        File file = new File(dir);
        if (!file.exists()) file.mkdirs();
        return dir;
    }

    /**
     * Sub-folder of getDir for one package version: count 3, version 2 gives ".../Frame/3/v2/".
     */
    public static String getVersionedDir(Context context, int count, int version) {
        String dir = getDir(context, count) + "v" + version + "/";
        File file = new File(dir);
        if (!file.exists()) file.mkdirs();
        return dir;
    }
}
