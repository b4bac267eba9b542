/*
 * Builds and shows an alert dialog at once; its single OK button runs the given listener, and the
 * dialog closes after the press.
 */
package app.util2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialog {

    /**
     * Shows message with one OK button, which runs onOk.
     */
    public static void showConfirmDialog(Activity activity, String message, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }
}
