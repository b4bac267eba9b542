/*
 * Draws a row of round dots for a ViewPager2 and keeps their colours in step with the pager.
 * attachTo builds one child View per adapter item, then registers a page-change callback that
 * calls selectDot, which repaints every dot. The pager's adapter must be set before attachTo is
 * called.
 */
package com.soltara.cyrevio.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.framestudio.familyframecollage.R;

/**
 * One dot per page of a ViewPager2; the current page's dot is in the accent colour.
 */
public class DotsIndicator extends LinearLayout {

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void attachTo(ViewPager2 viewPager) {
        removeAllViews();
        // This is 8dp in pixels. For example, at density 2.75 the size is 22px, each side margin
        // is 11px, and so neighbouring dots sit one dot-width apart.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        // The dot count is read once from the adapter here and is not updated if the item count
        // changes later.
        for (int i = 0; i < viewPager.getAdapter().getItemCount(); i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        // Paints the page already shown, so the dots are coloured before any page change.
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every call builds a new oval for each dot, so the previously selected dot goes back
            // to light grey. A position outside 0..count-1 leaves all dots grey.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? ContextCompat.getColor(getContext(), R.color.colorAccent) : Color.LTGRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
