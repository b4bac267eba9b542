/*
 * Application entry point: installs multidex when the base context is attached, then on creation
 * loads the saved rate-prompt switch into a static and starts the billing client, while a separate
 * atomic ready flag is set and read through setReady and isReady.
 */
package com.soltara.cyrevio.application;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import adlib.CacheCleaner;
import app.util2.PrefsHelper;
import billing.BillingManager;
import androidx.multidex.MultiDex;

public class MyApplication extends MyApplicationKT {

    public static AtomicBoolean readyFlag = new AtomicBoolean(false);
    public static boolean enabled = true;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs straight after the base context is attached, so classes in secondary dex files can
        // load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A user who went to rate the app is not asked again in a new process.
        enabled = PrefsHelper.getPrefs(this).getBoolean(CacheCleaner.KEY_RATE_ENABLED, true);
        BillingManager.getInstance().initBillingClient(getApplicationContext());
    }

    public static boolean isReady() {
        return readyFlag.get();
    }

    public static void setReady(boolean ready) {
        readyFlag.set(ready);
    }
}
