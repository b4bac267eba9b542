// Stand-in for the device's media provider (authority "media", MediaStore.Images): Robolectric has
// none. The host (launcher, tests) installs it with Robolectric.setupContentProvider(MediaProvider.class,
// "media"). It keeps image rows in SQLite and opens the file a row points at.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class MediaProvider extends ContentProvider {
    private static final String TABLE = "images";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "external.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _display_name TEXT, title TEXT, _size INTEGER DEFAULT 0, date_added INTEGER,"
                        + " date_modified INTEGER, datetaken INTEGER, mime_type TEXT, description TEXT,"
                        + " bucket_display_name TEXT, relative_path TEXT, orientation INTEGER DEFAULT 0,"
                        + " width INTEGER, height INTEGER, is_pending INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Accepts /<volume>/images/media and /<volume>/images/media/<id>; returns the id or -1. */
    private static long rowId(Uri uri) {
        List<String> seg = uri.getPathSegments();
        // Only image rows are served: any other MediaStore path, such as video or files, throws
        // here, and the volume segment is never checked, unlike the device provider.
        if (seg.size() < 3 || seg.size() > 4 || !"images".equals(seg.get(1)) || !"media".equals(seg.get(2))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return seg.size() == 4 ? Long.parseLong(seg.get(3)) : -1;
    }

    private static String where(long id, String selection) {
        if (id < 0) return selection;
        return selection == null || selection.isEmpty() ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    /** The row id, as the first argument, before the selection's own. */
    private static String[] args(long id, String[] selectionArgs) {
        if (id < 0) return selectionArgs;
        String[] all = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        all[0] = String.valueOf(id);
        if (selectionArgs != null) System.arraycopy(selectionArgs, 0, all, 1, selectionArgs.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE);
        long id = rowId(uri);
        // Rows with is_pending set come back like any other, unlike the device provider, which
        // hides pending items by default.
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, where(id, selection),
                args(id, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return rowId(uri) < 0 ? "vnd.android.cursor.dir/image" : "vnd.android.cursor.item/image";
    }

    /** Fills the columns the device derives: path from relative_path + name, names, bucket, date. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (rowId(uri) >= 0) throw new IllegalArgumentException("Insert into an item URI " + uri);
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        if (v.getAsString("_data") == null && v.getAsString("_display_name") != null) {
            String dir = v.getAsString("relative_path") == null ? Environment.DIRECTORY_PICTURES : v.getAsString("relative_path");
            v.put("_data", new File(new File(Environment.getExternalStorageDirectory(), dir),
                    v.getAsString("_display_name")).getPath());
        }
        String path = v.getAsString("_data");
        if (path != null) {
            File file = new File(path);
            if (!v.containsKey("_display_name")) v.put("_display_name", file.getName());
            if (!v.containsKey("bucket_display_name") && file.getParentFile() != null) {
                v.put("bucket_display_name", file.getParentFile().getName());
            }
        }
        String name = v.getAsString("_display_name");
        if (!v.containsKey("title") && name != null) {
            v.put("title", name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        }
        // Only path, names, bucket, title and date_added are filled in; size, width and height
        // stay as the caller gave them rather than being read from the file.
        if (!v.containsKey("date_added")) v.put("date_added", System.currentTimeMillis() / 1000);
        long id = helper.getWritableDatabase().insert(TABLE, null, v);
        if (id < 0) return null;
        Uri item = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(item, null);
        return item;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long id = rowId(uri);
        int count = helper.getWritableDatabase().update(TABLE, values, where(id, selection), args(id, selectionArgs));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = rowId(uri);
        int count = helper.getWritableDatabase().delete(TABLE, where(id, selection), args(id, selectionArgs));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** Opens the file behind one row; a write mode creates the missing folders first. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = rowId(uri);
        String path = null;
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"_data"}, "_id=?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            if (c.moveToFirst()) path = c.getString(0);
        }
        if (path == null) throw new FileNotFoundException("No file for " + uri);
        File file = new File(path);
        if (mode.contains("w") && file.getParentFile() != null) file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
