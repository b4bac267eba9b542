/*
 * A View that shows one BorderConfig as a bitmap stretched to width by height. setResource frees
 * the old bitmap, then either loads the config's image and scales it to width (IMAGE source) or
 * renders one through ImageRenderer from BackgroundParams copied off the config. It then
 * invalidates, and onDraw paints the bitmap. width and height are public fields that nothing here
 * sets, so they must be assigned before setResource.
 */
package com.soltara.lib_scrapbook.customview.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.util2.BitmapLoader;
import background.BackgroundParams;
import render.ImageRenderer;

public class FramesViewProcess extends View {
    public Bitmap bitmap = null;
    public Paint paint = new Paint();
    public Matrix matrix = new Matrix();
    /**
     * Set true once setResource builds a bitmap. recycle() leaves it as it is.
     */
    public boolean rendered = false;
    public Context context;
    public BorderConfig resource;
    /**
     * Zero means square; onDraw replaces it with width.
     */
    public int height;
    public int width;

    public FramesViewProcess(Context context) {
        super(context);
        this.context = context;
    }

    public FramesViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        resource = null;
    }

    public void setResource(BorderConfig resource) {
        this.resource = resource;

        // The old bitmap is freed before any new one is built, even when the new resource is null.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        bitmap = null;

        // With a null resource the bitmap stays null, so the next draw shows nothing.
        if (this.resource == null) {
            invalidate();
            return;
        }

        BackgroundParams params = new BackgroundParams(getContext());

        params.title = resource.getTitleText();
        params.endColor = resource.getEndColor();
        params.shadow = resource.getShadow();
        params.overlay = resource.getOverlay();
        params.resourceName = resource.getResourceName();
        params.centerColor = resource.getCenterColor();
        params.startColor = resource.getStartColor();
        params.tint = resource.getTint();
        params.pattern = resource.getPattern();

        if (resource.getSourceType2() != null && resource.getSourceType2() == BorderConfig.FrameSourceType.IMAGE) {
            Bitmap b = resource.loadBitmap();
            bitmap = BitmapLoader.scale(b, width);
            // scale may return its input. Recycling b only when a new bitmap came back keeps the
            // displayed bitmap alive.
            if (b != bitmap && !b.isRecycled()) {
                b.recycle();
            }
        } else {
            // NINE or a null source type takes this path, using the current width and height.
            bitmap = ImageRenderer.render(context, width, height, params, null);
        }
        rendered = true;

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap != null && !bitmap.isRecycled()) {
            // Without a height the frame is drawn square
            if (height == 0) {
                // This writes the field, so a later setResource also renders at this height. For
                // example, width 300 with height 0 draws a 300 by 300 rectangle.
                height = width;
            }
            // A null source rectangle stretches the whole bitmap into the destination.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), paint);
        }
    }

    /**
     * Returns the view's own bitmap, which the next setResource or recycle call frees.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public BorderConfig getCurrentRes() {
        return resource;
    }
}
