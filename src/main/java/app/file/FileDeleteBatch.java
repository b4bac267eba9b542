package app.file;

import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltara.cyrevio.bean.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own images in the media store (rows MediaStoreHelper2.insert tags with the
 * description "0xPhotoFamily"). open/collect/close list them; begin/remove/end drop rows by path
 * in one batch.
 */
public class FileDeleteBatch {
    public static final String TAG_DESCRIPTION = "0xPhotoFamily";

    public final Context context;
    public ContentProviderClient client;
    public ArrayList<ContentProviderOperation> operations;

    public FileDeleteBatch(Context context) {
        this.context = context;
    }

    public void open() {
        client = context.getContentResolver().acquireContentProviderClient(MediaStore.AUTHORITY);
    }

    /**
     * Newest first. Each item: title = title column, name = file path, uri = the row's content
     * uri, index = size in bytes, timestamp = date_added as stored (MediaStoreHelper2 stores ms).
     * Without an open client the list is empty.
     */
    public List<ItemData> collect(Context ctx) {
        List<ItemData> items = new ArrayList<>();
        if (client == null) {
            return items;
        }
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_id", "title", "_data", "_size", "date_added"};
        try (Cursor cursor = client.query(base, projection, "description=?",
                new String[]{TAG_DESCRIPTION}, "date_added DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new ItemData(cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(base, cursor.getLong(0)),
                        cursor.getInt(3), cursor.getLong(4), false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    public void close() {
        if (client != null) {
            client.close();
            client = null;
        }
    }

    public void begin() {
        operations = new ArrayList<>();
    }

    public void remove(String path) {
        operations.add(ContentProviderOperation.newDelete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .withSelection("_data=?", new String[]{path})
                .build());
    }

    public void end() {
        try {
            context.getContentResolver().applyBatch(MediaStore.AUTHORITY, operations);
        } catch (Exception e) {
            e.printStackTrace();
        }
        operations = null;
    }
}
