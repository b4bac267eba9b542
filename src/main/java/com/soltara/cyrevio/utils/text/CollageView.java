package com.soltara.cyrevio.utils.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import photo.sticker.Sticker;
import photo.sticker.StickerList;

/**
 * The sticker layer over the photo. It measures to the size the photo is drawn at in the sibling
 * ImageView (fit centre), so sticker coordinates map to photo pixels by bitmapWidth / getWidth().
 * Stickers are drawn above any children; a touch selects the topmost sticker under it and the
 * selected sticker handles the gesture.
 */
public class CollageView extends FrameLayout {

    public final StickerList items = new StickerList();
    private final RectF placedArea = new RectF();

    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items.context = context;
        setWillNotDraw(false);
    }

    public StickerList getListItem() {
        return items;
    }

    public Sticker getCurrentItem() {
        return items.getSelected();
    }

    /**
     * Adds the sticker on top, selected. height is the layer height the sticker is placed in.
     */
    public void addSticker(Sticker sticker, int height) {
        sticker.boundsWidth = getWidth();
        sticker.boundsHeight = height;
        items.add(sticker);
        items.select(items.size() - 1);
        invalidate();
    }

    public void removeSticker(Sticker sticker) {
        items.remove(sticker);
        items.selectedIndex = -1;
        sticker.release();
        invalidate();
    }

    public void clearSelection() {
        items.deselectAll();
        items.selectedIndex = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable photo = findPhoto();
        if (photo == null || photo.getIntrinsicWidth() <= 0 || photo.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int w = photo.getIntrinsicWidth();
        int h = photo.getIntrinsicHeight();
        float scale = Math.min(MeasureSpec.getSize(widthMeasureSpec) / (float) w,
                MeasureSpec.getSize(heightMeasureSpec) / (float) h);
        int width = Math.round(w * scale);
        int height = Math.round(h * scale);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * The area the stickers sit on (the photo): the whole layer here. When it changes size, as a
     * panel opening below shrinks the photo, the stickers keep their place and size on it.
     */
    protected RectF stickerArea() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RectF area = stickerArea();
        if (!placedArea.isEmpty() && !area.isEmpty() && !area.equals(placedArea)) {
            Matrix move = new Matrix();
            move.setRectToRect(placedArea, area, Matrix.ScaleToFit.CENTER);
            for (Sticker sticker : items) {
                if (sticker != null) sticker.getMatrix().postConcat(move);
            }
        }
        placedArea.set(area);
    }

    private Drawable findPhoto() {
        if (!(getParent() instanceof ViewGroup)) return null;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null) {
                return ((ImageView) child).getDrawable();
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        items.drawAll(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Sticker before = items.getSelected();
            if (!items.hitTest(event)) {
                if (before != null && before.getListener() != null) {
                    before.getListener().onSelectionChanged(before, false);
                }
                invalidate();
                return false;
            }
        }
        boolean handled = items.onTouchSelected(event);
        invalidate();
        return handled;
    }
}
