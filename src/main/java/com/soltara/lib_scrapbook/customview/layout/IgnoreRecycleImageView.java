/*
 * An ImageView that stores the last bitmap given to setImageBitmap in a public field and ignores
 * any Throwable thrown while drawing, so a failing draw skips that frame instead of crashing.
 */
package com.soltara.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IgnoreRecycleImageView extends ImageView {
    public Bitmap imageBitmap;

    public IgnoreRecycleImageView(Context context) {
        super(context);
    }

    public IgnoreRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IgnoreRecycleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.imageBitmap = bm;
        super.setImageBitmap(bm);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Catching Throwable also swallows errors such as OutOfMemoryError, not only exceptions.
        try {
            super.onDraw(canvas);
        } catch (Throwable e) {

        }
    }
}
