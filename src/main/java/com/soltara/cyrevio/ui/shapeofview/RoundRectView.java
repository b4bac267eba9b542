/*
 * The corner radius is an eighth of the shorter side. onSizeChanged rebuilds the path, and
 * dispatchDraw applies it around the children's drawing.
 */
package com.soltara.cyrevio.ui.shapeofview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that clips what it holds to a rounded rectangle.
 */
public class RoundRectView extends FrameLayout {
    private final Path clip = new Path();

    public RoundRectView(Context context) {
        this(context, null);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 400 x 240 view gets corners of radius 30.
        float radius = Math.min(w, h) / 8f;
        clip.reset();
        clip.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore keep the clip from reaching anything drawn after the children.
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
