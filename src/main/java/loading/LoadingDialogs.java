package loading;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingDialogs {

    /**
     * Creates a spinner dialog with the message that the back key cannot cancel; the caller shows
     * and dismisses it.
     */
    public static ProgressDialog show(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }
}
