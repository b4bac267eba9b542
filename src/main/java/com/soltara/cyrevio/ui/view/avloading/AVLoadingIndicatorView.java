/*
 * Both constructors end in the two-argument one, which applies the platform's default
 * progressBarStyle and forces indeterminate mode.
 */
package com.soltara.cyrevio.ui.view.avloading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's loading spinner: an indeterminate ProgressBar.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
