package app.ui.dialog

/**
 * The yes/no question: the same dialog as NativeAdDialogFragment (message, OK runs onYes, Cancel
 * only closes).
 */
object QuestionDialog {
    @JvmStatic
    fun newInstance(msg: String, onYes: (() -> Unit)?): NativeAdDialogFragment =
        NativeAdDialogFragment.newInstance(msg, onYes)
}
