/*
 * Offers three choices in one dialog: close it, open PremiumActivity, or run the callback passed
 * to newInstance from the watch-ads button. Each click handler dismisses the dialog after doing
 * its own work.
 */
package app.ui.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogBecomeVipBinding
import app.ui.base.BaseBindingDialogFragment
import com.soltara.cyrevio.ui.activity.PremiumActivity

class PremiumDialogFragment : BaseBindingDialogFragment<DialogBecomeVipBinding>() {
    private var dismissAction: (() -> Unit)? = null

    override fun initViews() {
        binding.close.setOnClickListener(::onCloseClick)
        binding.becomeVip.setOnClickListener(::onPremiumClick)
        binding.watchAds.setOnClickListener(::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onPremiumClick(view: View) {
        val intent = Intent(context, PremiumActivity::class.java)
        // The activity is started before dismiss() so the fragment is still attached when it
        // launches.
        startActivity(intent)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Only the watchAds button runs this callback, and when it is null the button just closes
        // the dialog.
        dismissAction?.invoke()
        dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBecomeVipBinding {
        return DialogBecomeVipBinding.inflate(inflater, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(dismissAction: (() -> Unit)?): PremiumDialogFragment {
            val instance = PremiumDialogFragment()
            instance.dismissAction = dismissAction
            return instance
        }
    }
}
