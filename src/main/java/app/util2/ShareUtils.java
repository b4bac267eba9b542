/*
 * Hands image files to other apps through ACTION_SEND, ACTION_SEND_MULTIPLE or ACTION_VIEW
 * intents, and rewrites a media store row. Every outgoing file goes through getShareUri, which
 * picks a FileProvider content URI or a plain file URI by API level. Error handling differs per
 * method: shareImage catches any exception, viewImage only a missing viewer, and shareToPackage
 * and shareImages let exceptions reach the caller.
 */
package app.util2;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.soltara.cyrevio.bean.ItemData;
import com.framestudio.familyframecollage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    public static void shareToPackage(String str, Context context, File file) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Restricting the intent to package str means the chooser only lists activities of that
        // app.
        intent.setPackage(str);
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", getShareUri(file, context));
        // FLAG_ACTIVITY_NEW_TASK on the chooser lets callers pass a non-Activity context.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_picture_to)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // From API 24 on, file:// URIs may not be shared, so a FileProvider URI is used there.
    public static Uri getShareUri(File f, Context mContext) {
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the fixed package name plus ".provider". It must match a provider
            // declared in the manifest whose paths cover f, otherwise getUriForFile throws
            // IllegalArgumentException.
            return FileProvider.getUriForFile(mContext, "com.framestudio.familyframecollage" + ".provider", f);
        }
        return Uri.fromFile(f);
    }

    public static void shareImage(Context context, File file) {
        Uri uri;
        try {
            uri = getShareUri(file, context);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareImages(List<File> files, Context context) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (File file : files) {
            // Each URI is built with getShareUri, so on API 24 and above a single file outside the
            // provider's paths aborts the whole share.
            imageUris.add(getShareUri(file, context));
        }
        Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
        // The wildcard type lets targets accept the list even if it holds non-image files. An
        // empty list still opens the chooser.
        shareIntent.setType("*/*");
        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", imageUris);
        // No new-task flag is added here, so the context passed in must be able to start
        // activities directly, as an Activity can.
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
    }

    public static void viewImage(Context context, File file) {
        Uri uri;
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The read grant lets the viewer open the content URI returned on API 24 and above.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = getShareUri(file, context);
            intent.setDataAndType(uri, "image/*");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application found", Toast.LENGTH_SHORT).show();
        }
    }

    // Points the media store entry of imgObject at the title and path of newImgObject.
    public static boolean updateMediaPath(Context context, ItemData imgObject, ItemData newImgObject) {
        if (context == null || imgObject == null || newImgObject == null) {
            return false;
        }
        boolean enable = false;
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("title", newImgObject.getTitle());
            values.put("description", "0xPhotoFamily");
            values.put("_data", newImgObject.getName());
            // Rows are matched on _data equal to imgObject.getName(). Each match receives the new
            // title and path along with a fixed description string.
            resolver.update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, "_data =? ", new String[]{imgObject.getName()});
            // true only means the update call returned, even if no row matched.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return enable;
        }
    }
}
