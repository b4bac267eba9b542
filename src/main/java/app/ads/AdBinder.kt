package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.framestudio.familyframecollage.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Binds native ads into their views, plus the small outward actions of the home and preview
 * screens: the permission dialog, feedback mail, more apps and rating the app on the store.
 */
object AdBinder {

    /**
     * Binds the ad's assets into adView through NativeAds.bindNativeAdView (with its media view when
     * hasMedia). Without hasButton the call-to-action view is hidden. With no ad the view is hidden.
     */
    @JvmStatic
    fun bindNativeAd(ad: NativeAd?, adView: NativeAdView?, hasMedia: Boolean, hasButton: Boolean) {
        if (adView == null) return
        if (ad == null) {
            adView.visibility = View.GONE
            return
        }
        NativeAds.bindNativeAdView(ad, adView, hasMedia)
        if (!hasButton) adView.callToActionView?.visibility = View.GONE
    }

    /**
     * Tells the user that a permission was denied (messageRes, or the default text for -1) and
     * offers the app's system settings page, opened for result under requestCode.
     */
    @JvmStatic
    fun showPermissionDialog(
        activity: Activity?,
        messageRes: Int,
        requestCode: Int,
        onCancel: DialogInterface.OnClickListener?
    ) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_title)
            .setMessage(if (messageRes == -1) R.string.permission_message else messageRes)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
                activity.startActivityForResult(intent, requestCode)
            }
            .setNegativeButton(android.R.string.cancel, onCancel)
            .show()
    }

    /** Opens a mail app on a new message to email, its subject naming the app. */
    @JvmStatic
    fun sendFeedback(context: Context?, appName: String, email: String) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, appName))
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback)))
    }

    /** Shows the "more apps" dialog, which leads to the developer's apps on the store. */
    @JvmStatic
    fun showMoreApps(fragmentManager: FragmentManager) {
        MoreAppsDialog().show(fragmentManager, "MoreAppsDialog")
    }

    /** Opens this app's page on the store (the store app, else the web page). */
    @JvmStatic
    fun rateApp(context: Context?) {
        if (context == null) return
        openStore(context, "details?id=" + context.packageName)
    }

    private fun openStore(context: Context, path: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$path")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$path"))
            )
        }
    }

    class MoreAppsDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireContext())
                .setTitle(R.string.more_apps)
                .setMessage(R.string.more_apps_message)
                .setPositiveButton(R.string.more_apps_open) { _, _ ->
                    openStore(requireContext(), "developer?id=" + getString(R.string.store_developer_id))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        }
    }
}
