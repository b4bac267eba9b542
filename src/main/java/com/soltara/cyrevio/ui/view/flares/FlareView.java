package com.soltara.cyrevio.ui.view.flares;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import flare.BaseFlare;
import flare.FlareLoader;

/**
 * Draws a flare group loaded from an asset folder (flareinfo.xml) over the picture below it.
 * Dragging moves the flare's light source; two fingers move the whole flare.
 */
public class FlareView extends View {

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public BaseFlare flare;
    public int alphaPercent = 100;
    public OnSizeChangedListener sizeChangedListener;

    public FlareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    /**
     * Loads the flare of an asset folder ending in "/" and shows it with the current alpha.
     */
    public void setFlareGroup(String path) {
        if (flare != null) flare.recycle();
        flare = new FlareLoader().load(getContext(), path);
        if (flare != null) {
            if (getWidth() > 0 && getHeight() > 0) placeFlare(getWidth(), getHeight());
            flare.setAlphaPercent(alphaPercent);
        }
        invalidate();
    }

    /**
     * The light source starts a quarter of the way in from the top left corner.
     */
    public final void placeFlare(int w, int h) {
        flare.setSize(w, h);
        flare.setTouchPoint(w / 4f, h / 4f);
    }

    public void setGroupAlpha(int percent) {
        alphaPercent = percent;
        if (flare != null) flare.setAlphaPercent(percent);
        invalidate();
    }

    /**
     * The flare alone, on a transparent bitmap of the view's size; null before the view has a
     * size.
     */
    public Bitmap getFlareBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        if (flare != null) flare.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (flare != null && w > 0 && h > 0) placeFlare(w, h);
        if (sizeChangedListener != null) sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (flare != null) flare.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (flare == null) return false;
        flare.handleTouch(event);
        invalidate();
        return true;
    }
}
