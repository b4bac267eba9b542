package oe;

import android.app.Application;

import app.util.Prefs;

/**
 * App-wide set-up run from BTBApp.onCreate, before any screen: makes the stored settings (Prefs)
 * readable without a Context.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Application application) {
        Prefs.init(application);
    }
}
