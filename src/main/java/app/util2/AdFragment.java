package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Not a fragment: the hook MediaStoreHelper2.delete calls after a media row is removed.
 */
public class AdFragment {
    /**
     * Asks the media scanner to look at the path again, as insert does after adding a row, so
     * galleries drop the deleted image.
     */
    public static void onImageDeleted(Context context, String filePath) {
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.fromFile(new File(filePath))));
    }
}
