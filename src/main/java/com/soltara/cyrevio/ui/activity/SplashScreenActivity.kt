package com.soltara.cyrevio.ui.activity

import android.content.Intent
import app.binding.ActivitySplashScreenBinding
import com.alroren.core.AdConfig
import com.soltara.cyrevio.application.MyApplication
import com.soltara.cyrevio.application.MyApplicationKT
import com.soltara.cyrevio.base.BaseActivity

/**
 * Launcher: starts the ad SDKs (consent is asked for first) and remote config while the spinner
 * turns (AdConfig.initializeAds hands the stored remote-config ad timings to AdConfig). Once remote
 * config is fetched, users who are not VIP get the app-open ad, and then the intro opens.
 */
class SplashScreenActivity : BaseActivity<ActivitySplashScreenBinding>() {

    override fun createBinding(): ActivitySplashScreenBinding =
        ActivitySplashScreenBinding.inflate(layoutInflater)

    override fun setupViews() {
        val app = application as MyApplicationKT
        AdConfig.initializeAds(this, app.isDebugMode, app.unityGameId, app.isUnityTestMode, {})
        AdConfig.fetchRemoteConfig(this, REMOTE_CONFIG_INTERVAL_HOURS) {
            if (MyApplication.isReady()) {
                openIntro()
            } else {
                app.showAppOpenAd(this, object : MyApplicationKT.OnShowAdCompleteListener {
                    override fun onComplete() {
                        openIntro()
                    }
                })
            }
        }
    }

    private fun openIntro() {
        startActivity(Intent(this, IntroActivity::class.java))
        finish()
    }

    override fun onBack() {
        finish()
    }

    companion object {
        const val REMOTE_CONFIG_INTERVAL_HOURS = 12
    }
}
