/*
 * Extends the image source with a second loading path keyed by sourceKind, fileName and resId2,
 * separate from the inherited sourceType, path and resId. Online material is looked up under the
 * app's files directory at material/descText/descText. isAvailable uses that lookup to decide
 * whether an online item can be shown, and loadImage decodes it from there, while loadBitmap
 * handles only resource and asset kinds.
 */
package com.soltara.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.util2.BitmapLoader;

public class ScrapImageSource extends ImageSource {

    public static final String MATERIAL_DIR = "material";
    public static final String ICON_DIR = "icon";
    public static final String ICON_SUFFIX = "_icon";
    public static final String GROUP_ICON_DIR = "group_icons";
    public static final String INFO_FILE_NAME = "JSONInfo.txt";

    public interface PathCallback {
        void onPathReady(String path);
        void onError();
    }
    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
        void onError();
    }

    public enum ImageMode {
        TITLE, SCALE;
        public static ImageMode[] allModes() {
            return new ImageMode[]{TITLE, SCALE};
        }
    }

    public String fileName;
    public SourceType sourceKind;
    public ImageMode mode;
    public int resId2;
    /**
     * Delivers its result through the callback on the calling thread. A null sourceKind reports
     * onError, ASSERT decodes fileName, and ONLINE hands the decoded local file to onLoaded; CACHE
     * and FILTERED call neither callback method.
     */
    public void loadImage(Context context, BitmapCallback callback) {
        if (sourceKind == null) {
            if (callback != null) callback.onError();
        }

        if (sourceKind == SourceType.RES) {
            if(callback != null)
                callback.onLoaded(BitmapLoader.decodeFromPath(getResources(), fileName));
        }
        else if (sourceKind == SourceType.ASSERT){
            if(callback != null)
                callback.onLoaded(BitmapLoader.decodeFromPath(getResources(), fileName));
        }
        else if (sourceKind == SourceType.ONLINE) {
                String localPath = getLocalPath(context);
                Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                if (callback != null) {
                    callback.onLoaded(bitmap);
                }
        }
    }

    /**
     * Returns null for a null kind and for ONLINE, CACHE and FILTERED; only RES (by resId2) and
     * ASSERT (by fileName) decode.
     */
    public Bitmap loadBitmap() {
        if (sourceKind == null) return null;

        if (sourceKind == SourceType.RES) {
            return BitmapLoader.decodeFromResource(getResources(), resId2);
        }

        if (sourceKind == SourceType.ASSERT) {
            return BitmapLoader.decodeFromPath(getResources(), fileName);
        }
        return null;
    }

    /**
     * RES, ASSERT, CACHE and a null kind count as available without any check; ONLINE is available
     * only when its file exists on disk; FILTERED is not.
     */
    public boolean isAvailable(Context context) {
        if (sourceKind == SourceType.RES) return true;
        if (sourceKind == SourceType.ASSERT) return true;
        if (sourceKind == null) return true;
        if (sourceKind == SourceType.CACHE) return true;
        if (sourceKind == SourceType.ONLINE) {
            return getLocalPath(context) != null;
        }
        return false;
    }

    // Path of the downloaded material file, or null when it is not on disk
    public final String getLocalPath(Context context){

        // Creates the material directory on first use as a side effect, so even an availability
        // check writes to storage.
        String path = context.getFilesDir().getAbsolutePath();
        File dir = new File(path+"/"+MATERIAL_DIR);
        if(!dir.exists()){
            dir.mkdir();
        }

        File folder = new File(path+"/"+MATERIAL_DIR + "/" + getDescText());
        if(folder.exists())
        {
            // For descText "star" this checks filesDir/material/star/star; the folder existing is
            // not enough, because the file inside must exist too.
            String filePath = path+"/"+MATERIAL_DIR + "/" + getDescText() + "/" + getDescText();
            return new File(filePath).exists() ? filePath : null;
        }
        return  null;
    }

    public ImageMode getMode() { return mode; }
    public String getFileName() { return fileName; }
    public SourceType getSourceKind() { return sourceKind; }
    public ImageMode getDisplayMode() { return mode; }
    public void setFileName(String v) { fileName = v; }
    public void setSourceKind(SourceType v) { sourceKind = v; }
    public void setMode(ImageMode v) { mode = v; }

}
