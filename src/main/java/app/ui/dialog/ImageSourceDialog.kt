package app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.AdBinder
import app.ads2.NativeAdManager
import app.binding.ExitDialogBinding
import app.ui.base.BaseBindingDialogFragment
import com.soltara.cyrevio.application.MyApplication

/**
 * Asks before an editor is left (exit_dialog: exit or cancel, with a native ad for users who are
 * not VIP). Exit calls the editor's onCloseRequested.
 */
class ImageSourceDialog : BaseBindingDialogFragment<ExitDialogBinding>() {

    interface ImageSourceListener {
        fun onCloseRequested()

        fun onDialogDismissed() {}
    }

    /**
     * Set only in newInstance, so a recreated dialog just closes.
     */
    private var listener: ImageSourceListener? = null

    override fun initViews() {
        val context = context
        if (context != null && !MyApplication.isReady()) {
            AdBinder.bindNativeAd(NativeAdManager.getNativeAd(context), binding.adView, true, true)
        } else {
            binding.containerAd.visibility = View.GONE
        }
        binding.dialogExit.setOnClickListener(::onExitClick)
        binding.dialogCancel.setOnClickListener(::onCancelClick)
    }

    private fun onExitClick(view: View) {
        dismiss()
        listener?.onCloseRequested()
    }

    private fun onCancelClick(view: View) {
        dismiss()
        listener?.onDialogDismissed()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExitDialogBinding {
        return ExitDialogBinding.inflate(inflater, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: ImageSourceListener?): ImageSourceDialog {
            val dialog = ImageSourceDialog()
            dialog.listener = listener
            return dialog
        }
    }
}
