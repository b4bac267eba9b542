/*
 * Hosts one PremiumFragment in main_container and passes back presses to it.
 */
package com.soltara.cyrevio.ui.activity

import androidx.fragment.app.Fragment
import com.soltara.cyrevio.base.BaseActivity
import com.framestudio.familyframecollage.R
import app.binding.ActivityPremiumBinding
import app.collage.fragments.PremiumFragment

class PremiumActivity : BaseActivity<ActivityPremiumBinding>() {
    override fun onBack() {
        // Back is passed on only to a PremiumFragment. If no such fragment is present, nothing
        // happens and the activity stays open.
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)
        if (fragment is PremiumFragment) {
            fragment.handleBack()
        }
    }

    override fun setupViews() {
        // If the container already holds a fragment, for example one restored after recreation, no
        // second one is added.
        if (supportFragmentManager.findFragmentById(R.id.main_container) != null) return
        supportFragmentManager
            .beginTransaction()
            .add(R.id.main_container, PremiumFragment())
            .commit()
    }

    override fun createBinding(): ActivityPremiumBinding {
        return ActivityPremiumBinding.inflate(layoutInflater)
    }
}
