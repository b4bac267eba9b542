package com.soltara.cyrevio.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.BaseFragment
import app.binding.ActivityMainBinding
import app.collage.fragments.ExitFragment
import app.collage.fragments.HomeFragment
import app.collage.fragments.StickerFragment
import app.collage.fragments.StudioFragment
import app.fragment.FrameSelectFragment
import app.pellarel.PellaRelFragment
import app.util2.AppUtils
import billing.BillingManager
import com.framestudio.familyframecollage.R
import com.soltara.cyrevio.application.MyApplication
import com.soltara.cyrevio.base.BaseActivity
import com.soltara.cyrevio.service.DownloadService
import frame.DownloadFrameFragment
import frame.MyFrameFragment

/**
 * Hosts the app's screens: HomeFragment first in myLayout, the others added over it with a back
 * stack entry each; ExitFragment goes into exit_layout. Users who are not VIP see a banner in admob.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val purchaseListener = object : BillingManager.PurchaseListener {
        override fun onPurchasesAvailable() {
            runOnUiThread { updateViews() }
        }

        override fun onPurchasesUnavailable() {}
    }

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun setupViews() {
        if (supportFragmentManager.findFragmentById(R.id.myLayout) == null) {
            supportFragmentManager.beginTransaction().add(R.id.myLayout, HomeFragment()).commit()
        }
        if (!MyApplication.isReady()) {
            AppUtils.showBanner(this, binding.admob)
        }
        BillingManager.getInstance().addListener(purchaseListener)
        DownloadService.host = java.lang.ref.WeakReference(this)
    }

    /**
     * Screens show the VIP state they return to (e.g. after a purchase on the premium screen).
     */
    override fun onResume() {
        super.onResume()
        updateViews()
    }

    override fun onDestroy() {
        BillingManager.getInstance().removeListener(purchaseListener)
        super.onDestroy()
    }

    /**
     * The back key goes to the top screen's handleBack(); on the home screen it opens the exit dialog.
     */
    override fun onBack() {
        when (val top = supportFragmentManager.fragments.lastOrNull { it is BaseFragment }) {
            is HomeFragment -> supportFragmentManager.beginTransaction()
                .add(R.id.exit_layout, ExitFragment())
                .addToBackStack(ExitFragment::class.java.simpleName)
                .commit()
            is BaseFragment -> top.handleBack()
            else -> finish()
        }
    }

    fun addFragmentAnimated(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter, 0, 0, R.anim.pop_exit)
            .add(R.id.myLayout, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    fun addFragmentWithExitAnimation(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
            .add(R.id.myLayout, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    fun addFragmentAllowingStateLoss(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.myLayout, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Clears every screen off the back stack and shows fragment alone in myLayout.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.myLayout, fragment).commit()
    }

    fun popFragment() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Runs action on every fragment with a view, child fragments included.
     */
    private fun forEachFragment(fm: FragmentManager = supportFragmentManager, action: (Fragment) -> Unit) {
        for (fragment in fm.fragments) {
            if (fragment.view != null) {
                action(fragment)
                forEachFragment(fragment.childFragmentManager, action)
            }
        }
    }

    /**
     * Saved images changed (studio): the home screen reloads.
     */
    fun notifyHomeFragment() {
        forEachFragment { if (it is HomeFragment) it.loadBitmaps() }
    }

    /**
     * An image was deleted: the studio list reloads.
     */
    fun reloadMedia() {
        forEachFragment { if (it is StudioFragment) it.reloadPhotos() }
    }

    /**
     * VIP state or data changed: the banner goes for VIP users, and every screen runs its hook.
     */
    fun updateViews() {
        if (MyApplication.isReady()) {
            binding.admob.visibility = View.GONE
        }
        forEachFragment { if (it is BaseFragment) it.onVipStatusChanged() }
    }

    /**
     * Downloaded frames changed: the frame lists reload.
     */
    fun refreshFirstFragment() {
        forEachFragment { if (it is FrameSelectFragment) it.refresh() }
    }

    /**
     * Frames with imageCount photos were deleted: the lists of that tab and the frame list reload.
     */
    fun notifyFragmentsRefresh(imageCount: Int) {
        forEachFragment {
            when (it) {
                is MyFrameFragment -> it.refreshTab(imageCount)
                is DownloadFrameFragment -> it.refreshTab(imageCount)
            }
        }
        refreshFirstFragment()
    }

    // ---- Reports of DownloadService (frame and sticker downloads), to be called on the main thread ----

    fun onFrameDownloadProgress(imageCount: Int, percent: Int) {
        forEachFragment { if (it is DownloadFrameFragment) it.setTabProgress(imageCount, percent) }
    }

    fun onFrameDownloaded(imageCount: Int, position: Int) {
        forEachFragment {
            when (it) {
                is DownloadFrameFragment -> it.updateTabItem(imageCount, position)
                is MyFrameFragment -> it.updateTabState(imageCount)
            }
        }
        refreshFirstFragment()
    }

    fun onFrameDownloadFailed(imageCount: Int) {
        forEachFragment { if (it is DownloadFrameFragment) it.refreshTab(imageCount) }
    }

    /**
     * A hot frame download ended (or failed): its row on the hot frames screen is rebuilt.
     */
    fun onHotFrameDownloaded(imageCount: Int, position: Int, categoryId: Int) {
        forEachFragment { if (it is PellaRelFragment) it.updatePage(imageCount, position, categoryId) }
    }

    fun onStickerDownloaded(page: Int) {
        forEachFragment { if (it is StickerFragment) it.refreshPageAt(page) }
    }
}
