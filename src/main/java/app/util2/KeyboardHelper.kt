/*
 * Hides the soft keyboard for a given view and takes focus away from that view.
 */
package app.util2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        try {
            val inputManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // A null view does nothing. With a null context the keyboard is not hidden, but the
            // view still loses focus. Any exception is swallowed.
            if (view != null) {
                inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
        } catch (_: Exception) {
        }
    }
}
