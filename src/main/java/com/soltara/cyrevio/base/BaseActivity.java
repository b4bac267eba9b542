package com.soltara.cyrevio.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import app.util2.PrefsHelper;

/**
 * Base of the app's activities: shows the binding that createBinding returns, then runs
 * setupViews; the back key goes to onBack. Every screen is shown in the language stored under
 * PrefsHelper.KEY_LANGUAGE ("" keeps the device language).
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;

    protected abstract VB createBinding();

    protected abstract void setupViews();

    protected abstract void onBack();

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = PrefsHelper.getLanguage(newBase);
        if (!language.isEmpty()) {
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.setLocale(new Locale(language));
            newBase = newBase.createConfigurationContext(config);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }
}
