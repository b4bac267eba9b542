/*
 * Shows a message with confirm and cancel buttons and, when a native ad can be had, binds that ad
 * into the same dialog. newInstance stores the message and the callback in fields that initViews
 * and the click handlers read later. Confirm runs the callback and then dismisses, while cancel
 * only dismisses.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.AdBinder
import app.ads2.NativeAdManager
import app.binding.DialogDeletePhotoBinding
import app.ui.base.BaseBindingDialogFragment
import com.soltara.cyrevio.application.MyApplication

class NativeAdDialogFragment : BaseBindingDialogFragment<DialogDeletePhotoBinding>() {
    private var dismissAction: (() -> Unit)? = null
    private var message: String = ""

    override fun initViews() {
        val context = context
        // The ad is bound only when the fragment has a context and MyApplication.isReady() returns
        // false.
        if (context != null && !MyApplication.isReady()) {
            // A null result from getNativeAd skips binding, and adView stays as the layout defines
            // it.
            NativeAdManager.getNativeAd(context)?.let {
                AdBinder.bindNativeAd(it, binding.adView, hasMedia = false, hasButton = true)
            }
        }

        binding.tvDeleteQuestion.text = message
        binding.deleteOk.setOnClickListener(::onCloseClick)
        binding.deleteCancel.setOnClickListener(::onCancelClick)
    }

    private fun onCloseClick(view: View) {
        // The callback runs before dismissal, and a null callback means confirm just closes the
        // dialog.
        dismissAction?.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDeletePhotoBinding {
        return DialogDeletePhotoBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * The message and callback are set straight on the new instance rather than passed as
         * arguments.
         */
        @JvmStatic
        fun newInstance(msg: String, dismissAction: (() -> Unit)?): NativeAdDialogFragment {
            val instance = NativeAdDialogFragment()
            instance.message = msg
            instance.dismissAction = dismissAction
            return instance
        }
    }
}
