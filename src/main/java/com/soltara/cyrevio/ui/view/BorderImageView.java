/*
 * onDraw draws the border after the picture, so it lies on top. Each setter stores its value and
 * invalidates, so changes show on the next frame. The bitmap replaces the stroke only when
 * useBorderBitmap is set and a bitmap is given; otherwise the stroke is drawn.
 */
package com.soltara.cyrevio.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can draw a border over its picture: a stroke of borderColor and borderWidth (dp),
 * or, when set, a border bitmap stretched over the view.
 */
public class BorderImageView extends AppCompatImageView {

    public boolean showBorder;
    public int borderColor;
    /**
     * In dp; onDraw converts it to pixels with the display density.
     */
    public float borderWidth = 1f;
    public boolean useBorderBitmap;
    public Bitmap borderBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderBitmap(boolean useBorderBitmap, Bitmap borderBitmap) {
        this.useBorderBitmap = useBorderBitmap;
        this.borderBitmap = borderBitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showBorder) return;
        if (useBorderBitmap && borderBitmap != null) {
            // A null source rectangle draws the whole bitmap stretched to the view's bounds.
            canvas.drawBitmap(borderBitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            return;
        }
        float stroke = borderWidth * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(stroke);
        // The rectangle is inset by half the stroke so the whole line falls inside the view. For
        // example, 2 dp at density 3 gives a 6 px stroke centred 3 px in from each edge.
        canvas.drawRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, paint);
    }
}
