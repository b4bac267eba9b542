/*
 * Shows a searchable list of app languages with a default entry at the top. It saves the chosen
 * code and then opens MainActivity. LocaleHelper fills allLanguages, the master copy. languages is
 * the list shared with the adapter, and updateFilteredList rebuilds it in place as debounced
 * search text arrives. The EXTRA_SETUP_LANGUAGE extra picks the mode: setup mode shows an ad and
 * saves on tap, while settings mode shows a back button and asks before restarting the app task.
 * The adapter is lazy and captures languages, so it must not be touched before languages is
 * assigned.
 */
package com.soltara.cyrevio.ui.activity

import adapter.LanguageAdapter
import app.ads2.NativeAdManager
import app.ads.AdBinder
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.soltara.cyrevio.application.MyApplication
import com.soltara.cyrevio.application.MyApplicationKT
import com.soltara.cyrevio.base.BaseActivity
import com.framestudio.familyframecollage.R
import app.binding.SelectLanguageBinding
import app.ui.dialog.LoadingDialogFragment
import app.model.LanguageModel
import services.AdFlags
import services.AdPresenter
import app.analytics.EventLogger
import services.FallbackAdPresenter
import app.util2.AppUtils
import app.util2.KeyboardHelper
import app.util2.LocaleHelper
import app.util2.PrefsHelper

class SelectLanguageActivity : BaseActivity<SelectLanguageBinding>() {
    private var adHelper: LoadingDialogFragment? = null
    /**
     * After setupViews this list is only changed in place, never replaced, so the adapter keeps
     * seeing its contents.
     */
    private lateinit var languages: ArrayList<LanguageModel>
    /**
     * Holds the full list without the default entry.
     */
    private val allLanguages: ArrayList<LanguageModel> = ArrayList()
    /**
     * Reading this before languages is assigned throws, because languages is lateinit.
     */
    private val adapter by lazy {
        LanguageAdapter(this, languages) {
            KeyboardHelper.hideKeyboard(this, binding.edtSearch)
        }
    }
    /**
     * Holds the latest typed text. The runnable reads it when it runs.
     */
    private var searchQuery = ""

    /**
     * A single instance lets removeCallbacks cancel a pending run.
     */
    private val searchRunnable = Runnable {
        updateFilteredList()
    }

    private fun onConfirmClicked(
        setupLanguage: Boolean,
        view: View,
    ) {
        // Setup mode saves and navigates at once. Settings mode asks first.
        if (setupLanguage) {
            PrefsHelper.setLanguage(this, adapter.selectedCode)
            navigateToMain()
            AppUtils.showInterstitial(this)
        } else {
            AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).apply {
                setTitle(getString(R.string.change_language))
                setMessage(getString(R.string.msg_change_language))
                setPositiveButton(R.string.ok) { dialog, which ->
                    onLanguageChangeConfirmed(dialog, which)
                }
                // A null listener means cancel just closes the dialog.
                setNegativeButton(android.R.string.cancel, null)
                show()
            }
        }
    }

    private fun onLanguageChangeConfirmed(
        dialog: DialogInterface,
        which: Int,
    ) {
        PrefsHelper.setLanguage(this, adapter.selectedCode)
        // CLEAR_TASK with NEW_TASK removes the current task's activities, so MainActivity starts
        // fresh with the new language.
        Intent(this, MainActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            )
            startActivity(this)
        }
    }

    private fun updateFilteredList() {
        // Cleared and refilled in place so the adapter's reference stays valid.
        languages.clear()
        // An empty query restores the full list with the default entry first, the same shape that
        // setupViews builds. A non-empty query keeps only case-insensitive prefix matches, without
        // the default entry: "en" and "EN" both match "English", but "glish" does not.
        if (searchQuery.isEmpty()) {
            languages.addAll(allLanguages)
            languages.add(0, LanguageModel("", getString(R.string.default_string)))
        } else {
            val filtered =
                allLanguages.filter {
                    it.languageName.startsWith(searchQuery, ignoreCase = true)
                }
            languages.addAll(filtered)
        }
        // Shows the empty message only when nothing matched.
        if (languages.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else binding.tvEmpty.visibility = View.GONE
        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

    override fun setupViews() {
        MyApplicationKT.getSharedAdState().set(1)
        // The native ad appears only when isReady is false and an ad is available. Otherwise its
        // container is hidden.
        if (!MyApplication.isReady()) {
            val ad = NativeAdManager.getNativeAd(this)

            if (ad != null) {
                AdBinder.bindNativeAd(
                    ad,
                    binding.layoutAdNative.rootView,
                    hasMedia = false,
                    hasButton = true,
                )
            } else binding.layoutAdNative.rootView.visibility = View.GONE
        } else binding.layoutAdNative.rootView.visibility = View.GONE

        languages = LocaleHelper.getLanguageList(this)
        allLanguages.clear()
        allLanguages.addAll(languages)
        // The default entry is inserted after copying, so allLanguages never contains it.
        languages.add(0, LanguageModel("", getString(R.string.default_string)))
        val isCurrentSetLanguage =
            languages.any { it.languageCode == LocaleHelper.getCurrentLocale(this).language }
        // If no entry matches the current locale's language, the default entry at index 0 is
        // preselected.
        if (!isCurrentSetLanguage) {
            adapter.selectLanguage(languages[0])
        }
        binding.rvLanguage.adapter = adapter
        // Any change in scroll state hides the keyboard.
        binding.rvLanguage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                KeyboardHelper.hideKeyboard(this@SelectLanguageActivity, binding.edtSearch)
            }
        })
        binding.tvSelectLanguage.setSelected(true)
        val isFromSetup =
            intent.getBooleanExtra(
                EXTRA_SETUP_LANGUAGE,
                false,
            )

        // Setup mode logs the first-open event and shows an ad, with no back button. Otherwise the
        // back button is shown.
        if (isFromSetup) {
            EventLogger.logger.logEvent("on_screen_language_first_open")
            if (AdFlags.isEnabled()) {
                AdPresenter
                    .showAd(this)
            } else {
                FallbackAdPresenter
                    .showAd(this)
            }
        } else {
            EventLogger.logger.logEvent("on_screen_language")
            binding.btnBack.visibility = View.VISIBLE
            binding.btnBack.setOnClickListener {
                onCloseClicked(it)
            }
        }

        val mainLooper = Looper.getMainLooper()
        // A main-looper handler runs the filter on the UI thread, where the views are updated.
        val handler = Handler(mainLooper)
        binding.edtSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    searchQuery = editable.toString()
                    // Debounce: typing "fr" quickly cancels the pending run for "f", and the
                    // filter runs once, 250 ms after "r".
                    handler.removeCallbacks(searchRunnable)
                    handler.postDelayed(
                        searchRunnable,
                        250, // debounce
                    )
                }
            },
        )
        // Enter on key-down hides the keyboard and consumes the event. Key-up and other keys are
        // not handled here.
        binding.edtSearch.setOnKeyListener { _, keyCode, event ->
            if (event?.action ==
                KeyEvent.ACTION_DOWN &&
                keyCode ==
                KeyEvent.KEYCODE_ENTER
            ) {
                KeyboardHelper.hideKeyboard(this, binding.edtSearch)
                true
            } else {
                false
            }
        }
        // isFromSetup is captured here, so the mode stays fixed for this screen.
        binding.btnApply.setOnClickListener {
            onConfirmClicked(isFromSetup, it)
        }
    }

    private fun navigateToMain() {
        Intent(this, MainActivity::class.java).apply {
            startActivity(this)
            // Finishing after the start keeps back from MainActivity from returning here.
            finish()
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun onBack() {
        finish()
    }

    override fun createBinding(): SelectLanguageBinding {
        return SelectLanguageBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * IntroActivity sets this to true to launch setup mode.
         */
        const val EXTRA_SETUP_LANGUAGE = "setup_language"
    }
}
