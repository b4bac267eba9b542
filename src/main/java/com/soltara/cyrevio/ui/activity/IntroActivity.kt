/*
 * Runs a three-page onboarding pager whose button moves forward one page at a time and, on the
 * last page, opens language selection in setup mode and closes the intro. setupViews wires the
 * pager and indicator, and adds a page callback that relabels the button. Using a preference flag,
 * it opens on the last page on every launch after the first. It also shows ads and logs a screen
 * event. PAGE_COUNT drives the offscreen limit, the last-page check and the button logic, so all
 * three follow any change to it.
 */
package com.soltara.cyrevio.ui.activity

import adapter.IntroPagerAdapter
import app.ads2.NativeAdManager
import app.ads.AdBinder
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.soltara.cyrevio.application.MyApplication
import com.soltara.cyrevio.base.BaseActivity
import com.framestudio.familyframecollage.R
import app.binding.IntroBinding
import app.ui.dialog.LoadingDialogFragment
import services.AdFlags
import services.AdPresenter
import app.analytics.EventLogger
import services.FallbackAdPresenter
import app.util2.AppUtils
import app.util2.PrefsHelper

class IntroActivity : BaseActivity<IntroBinding>() {
    private var loadingDialog: LoadingDialogFragment? = null

    override fun setupViews() {
        binding.viewPager.adapter = IntroPagerAdapter()
        binding.indicator.attachTo(binding.viewPager)
        // With three pages the limit is 2, so pages on both sides of the current one stay built.
        binding.viewPager.offscreenPageLimit = PAGE_COUNT - 1
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The last index is PAGE_COUNT - 1, which is 2 with three pages.
                val isFinalPage = position == PAGE_COUNT - 1

                binding.btnContinue.setText(
                    if (isFinalPage) R.string.txt_continue else R.string.next
                )
            }
        })

        // The first launch clears the flag. Later launches start on the last page, so a single tap
        // continues.
        if (PrefsHelper.isFirstTimeShowIntro(this)) {
            PrefsHelper.setFirstTimeShowIntro(this, false)
        } else {
            binding.viewPager.currentItem = PAGE_COUNT - 1
        }
        binding.btnContinue.setOnClickListener { onNextClicked(it) }
        // A native ad is bound only when isReady is false and an ad is returned. Otherwise the ad
        // layout is left as it is.
        if (!MyApplication.isReady()) {
            val ad = NativeAdManager.getNativeAdFromActivity(this)
            if (ad != null) {
                AdBinder.bindNativeAd(ad, binding.layoutNativeAd.rootView, hasMedia = false, hasButton = true)
            }
        }
        // Only one of the two presenters runs, chosen by the flag.
        if (AdFlags.isEnabled()) {
            AdPresenter.showAd(this)
        } else {
            FallbackAdPresenter
                .showAd(this)
        }
        EventLogger.logger.logEvent("on_screen_intro")

    }

    private fun onNextClicked(view: View) {
        // From page 0, taps go to 1 and then 2. A tap on page 2 leaves.
        if (binding.viewPager.currentItem < PAGE_COUNT - 1) {
            binding.viewPager.currentItem += 1
        } else {
            // Navigation starts before the interstitial is requested.
            navigateToSelectLanguage()
            AppUtils.showInterstitial(this)
        }
    }

    private fun navigateToSelectLanguage() {
        val intent = Intent(this, SelectLanguageActivity::class.java)
        intent.putExtra(SelectLanguageActivity.EXTRA_SETUP_LANGUAGE, true)
        startActivity(intent)
        // Finishing here keeps the intro out of the back stack.
        finish()
    }

    override fun onBack() {
        finish()
    }

    override fun createBinding(): IntroBinding {
        return IntroBinding.inflate(layoutInflater)
    }

    companion object {
        const val PAGE_COUNT = 3
    }
}
