package app.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.framestudio.familyframecollage.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util2.MediaStoreHelper2;

/**
 * Saves an editor's result: writes the bitmap as a PNG file in the app's picture folder, adds it
 * to the media store as one of the app's images (MediaStoreHelper2), then tells the listener on
 * the main thread. A failed write shows the error toast and calls onSaveFailed instead.
 */
public class ImageSaveTask extends AsyncTask<Void, Void, String> {

    public interface SaveListener {
        void onImageSaved(String path, Uri uri);

        default void onSaveStarted() {
        }

        default void onSaveFailed() {
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final Context context;
    public final Bitmap bitmap;
    public SaveListener listener;
    public Uri uri;

    public ImageSaveTask(Context context, Bitmap bitmap) {
        this.context = context.getApplicationContext();
        this.bitmap = bitmap;
    }

    /**
     * The app's picture folder: Pictures under the app's external files folder, or under its
     * files folder when there is no external storage.
     */
    public static File getPictureDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        return dir;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) listener.onSaveStarted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (bitmap == null) return null;
        File dir = getPictureDir(context);
        if (!dir.exists() && !dir.mkdirs()) return null;
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".png";
        File file = new File(dir, name);
        boolean written = false;
        try (OutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!written) {
            file.delete();
            return null;
        }
        uri = MediaStoreHelper2.insert(context, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
            if (listener != null) listener.onSaveFailed();
            return;
        }
        if (listener != null) listener.onImageSaved(path, uri);
    }
}
