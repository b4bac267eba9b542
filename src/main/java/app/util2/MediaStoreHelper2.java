/*
 * Registers and removes image files in the shared media store, keyed by the file path in the _data
 * column, and adds small helpers for names, sizes and loading a list of items. insert adds a row
 * and then asks the media scanner to scan the file. delete removes matching rows and notifies
 * AdFragment. deleteImage removes the file first and only then the row.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltara.cyrevio.bean.ItemData;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.file.FileDeleteBatch;

public class MediaStoreHelper2 {
    public static Uri insert(Context context, String filePath) {
        ContentValues values = new ContentValues();
        values.put("title", new File(filePath).getName());
        values.put("_size", Long.valueOf(new File(filePath).length()));
        values.put("date_added", Long.valueOf(System.currentTimeMillis()));
        values.put("description", "0xPhotoFamily");
        values.put("mime_type", "image/*");
        values.put("_data", filePath);
        Uri uri = null;
        Uri rawUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // An insert failure is only logged and leaves uri null; the scan broadcast below is sent
        // either way.
        try {
            uri = context.getContentResolver().insert(rawUri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(filePath))));
        return uri;
    }

    public static void delete(Context context, String filePath) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {filePath};
        if (context != null && filePath != null) {
            try {
                context.getContentResolver().delete(uri, "_data=?", strArr);
                // AdFragment.onImageDeleted runs only if the row delete did not throw.
                AdFragment.onImageDeleted(context, filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the file and then its media row. False when the file is there but cannot be
     * deleted; the row then stays.
     */
    public static boolean deleteImage(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists() && !file.delete()) {
            return false;
        }
        delete(context, filePath);
        return true;
    }

    public static String removeExtension(String s) {
        // Without a dot, lastIndexOf gives -1, substring throws, and the name comes back
        // unchanged; "a.b.png" gives "a.b".
        int index = s.lastIndexOf(".");
        try {
            return s.substring(0, index);
        } catch (Exception e2) {
            e2.printStackTrace();
            return s;
        }
    }

    /**
     * Divides by 1024 at each unit step and prints at most one decimal: 5242880 bytes is 5120 KB,
     * which is over 1024, so it prints 5 MB.
     */
    public static String formatSize(long size) {
        NumberFormat df = new DecimalFormat("###.#");
        float kb = 0.0f;
        String type = " KB";
        if (size > 1024) {
            float kb2 = size / 1024L;
            if (kb2 > 1024.0f) {
                float mb = kb2 / 1024.0f;
                if (mb > 1024.0f) {
                    kb = mb / 1024.0f;
                    type = " GB";
                } else {
                    kb = mb;
                    type = " MB";
                }
            } else {
                kb = kb2;
            }
        }
        return df.format((double) kb) + type;
    }

    public static List<ItemData> loadItems(Context ctx) {
        if (ctx == null) return new ArrayList<>();

        // The batch must be opened before collect and closed after it.
        FileDeleteBatch batch = new FileDeleteBatch(ctx);
        batch.open();

        List<ItemData> list = batch.collect(ctx);

        batch.close();
        return list;
    }
}
