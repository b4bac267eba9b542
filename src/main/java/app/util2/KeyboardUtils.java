/*
 * Hides or shows the soft keyboard for a view through the system input method service, and does
 * nothing for a null view.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Context context, View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // A null-pointer failure inside this call is logged, and the method still goes on to
            // clear focus.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (v.isFocused()) {
            v.clearFocus();
        }
    }

    public static void showKeyboard(Context context, View v) {
        if (v == null) return;
        if (!v.isFocused()) {
            // Focus is requested first so the forced keyboard targets this view.
            v.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
