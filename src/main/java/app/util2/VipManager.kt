/*
 * Decides whether to show ads or premium prompts and runs the rewarded-ad flow that resets
 * SaveQuota. Interstitials and banners go through AdManager, but only when MyApplication.isReady()
 * is false. showBecomeVipDialog either opens PremiumActivity or shows a PremiumDialogFragment, and
 * that dialog's action leads into showRewardedAd. In showRewardedAd, a loading dialog covers the
 * wait, and the caller's callback runs only after the ad closes with a reward earned.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads2.RewardedAdManager
import app.collage.fragments.ToastHelper
import app.ui.dialog.LoadingDialogFragment
import app.ui.dialog.PremiumDialogFragment
import app.util.SaveQuota
import billing.BillingManager
import com.soltara.cyrevio.application.MyApplication
import com.soltara.cyrevio.ui.activity.PremiumActivity
import com.alroren.core.AdManager
import com.framestudio.familyframecollage.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class VipManager {
    companion object {
        @JvmStatic
        fun showInterstitial(activity: Activity?) {
            // Returns without showing anything when MyApplication.isReady() is true.
            if (MyApplication.isReady()) {
                return
            }
            AdManager.showInterstitial(activity)
        }

        @JvmStatic
        fun showBecomeVipDialog(activity: FragmentActivity?, callback: () -> Unit) {
            if (activity == null) return
            // The PremiumActivity screen can open only when forced VIP is on and
            // SaveQuota.checkLimit returns true for the max-free-save value. Every other case
            // shows the same dialog, whose action starts a rewarded ad that passes the callback
            // along.
            if (RemoteConfig.isForceBuyVip()) {
                if (SaveQuota.checkLimit(activity, RemoteConfig.getMaxFreeSave())) {
                    activity.startActivity(Intent(activity, PremiumActivity::class.java))
                } else {
                    PremiumDialogFragment.newInstance { showRewardedAd(activity, callback) }
                        .show(activity.supportFragmentManager, "BecomeVipDialog")
                }
            } else {
                PremiumDialogFragment.newInstance { showRewardedAd(activity, callback) }
                    .show(activity.supportFragmentManager, "BecomeVipDialog")
            }
        }

        @JvmStatic
        fun showRewardedAd(activity: FragmentActivity?, earnedRewarded: () -> Unit) {
            if (activity == null) return
            val loadingDialog = LoadingDialogFragment()
            loadingDialog.show(activity.supportFragmentManager, "LoadingAdsDialog")
            // Filled in once the rewarded ad has been loaded
            var rewardedAd: RewardedAdManager? = null
            // AdManager returns the loaded RewardedAdManager through the trailing lambda, which
            // stores it in the captured variable so the dismissal callback can later check
            // rewardEarned.
            AdManager.showRewardedAd(activity, object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // If the ad closes before the lambda has stored a manager, or without a
                    // reward, nothing happens and the callback never runs.
                    if (rewardedAd?.rewardEarned == true) {
                        SaveQuota.reset(activity)
                        // The quota is reset first. The callback then runs on the main thread 200
                        // ms later, after the full-screen ad has closed.
                        Handler(Looper.getMainLooper()).postDelayed(earnedRewarded, 200)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // The loading dialog is dismissed only while it is still attached, whether the
                    // ad fails or is shown. Dismissing with state loss avoids a crash if the
                    // activity has already saved its state.
                    if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                    ToastHelper.show(activity, R.string.msg_cannot_load_ads, activity, 0)
                }

                override fun onAdShowedFullScreenContent() {
                    if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
                }
            }) { ad -> rewardedAd = ad }
        }

        @JvmStatic
        fun getVipButtonText(context: Context): String {
            // Picks one of two string resources depending on the BillingManager subscription
            // state.
            return if (BillingManager.getInstance().isSubscribed()) {
                context.getString(R.string._3_days_free_trial)
            } else {
                context.getString(R.string.buy_vip)
            }
        }

        @JvmStatic
        fun showBanner(activity: Activity?, adContainer: FrameLayout) {
            if (MyApplication.isReady()) return // VIP users get no banner
            // Asks AdManager to load a banner into the given container with the two flag values
            // shown.
            AdManager.loadBanner(
                activity, adContainer,
                false, true
            )
        }
    }
}
