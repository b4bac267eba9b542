package com.soltara.cyrevio.ui.view.flares;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that tells where its picture is drawn inside it.
 */
public class TagImageView extends AppCompatImageView {

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The picture's rectangle in view pixels, empty without a picture.
     */
    public RectF getDrawImageRect() {
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable == null) return rect;
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}
