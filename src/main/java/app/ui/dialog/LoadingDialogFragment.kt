/*
 * Shows a full-screen dialog with no title and a transparent background, holding the loading
 * layout, which the user cannot cancel. onCreateView strips the title and clears the window
 * background before inflating, and onViewCreated then widens the window to match its parent and
 * sets cancelability.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.framestudio.familyframecollage.R

class LoadingDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title is removed here, before the inflated view is handed back to DialogFragment.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_loading_ads, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(true)
            val window: Window? = dialog!!.window
            if (window != null) {
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

        }
        // Set after the touch-outside call above, so neither taps outside nor the back key cancel
        // the dialog.
        isCancelable = false
    }
}
