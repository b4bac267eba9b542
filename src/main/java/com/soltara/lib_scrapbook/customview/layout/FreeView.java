package com.soltara.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.utils.text.CollageView;

import java.util.ArrayList;
import java.util.List;

import app.layout.background.BackgroundLayout;
import app.layout.background.MoveGesture;
import app.layout.background.RotateGesture;
import app.layout.background.Sticker;
import model.ItemTransform;
import model.LayoutItem;
import photo.sticker.BitmapSticker;

/**
 * The freestyle (scrapbook) canvas. Each photo is an app.layout.background.Sticker placed by a
 * layout of FreeLayoutInfo: the layout's positions are on a 306 x 306 reference canvas, its
 * rotations are radians and scale 1.0 fits a photo's longer side into half the canvas. The 1:1
 * layouts serve a square canvas, the 4:5 ones a taller canvas. A touched photo is selected: one
 * finger moves it, two fingers rotate and pinch it, and its delete icon removes it.
 * Drawn from the bottom: the view background (colour), the blurred picture or the background
 * item, the photos, the item's foreground, the filter result, then the sticker layer (a
 * CollageView child).
 */
public class FreeView extends FrameLayout {

    public interface OnDeleteItemListener {
        void removePhoto(int index, boolean isRemove);
    }

    public static final float REFERENCE_SIZE = 306f;
    public static final int MODE_BLUR = 2;

    public int itemCount;
    public final List<Bitmap> bitmapList = new ArrayList<>();
    /** Photo items; each item's tag is the index of its bitmap in bitmapList. */
    public final List<Sticker> items = new ArrayList<>();
    public final FreeLayoutInfo layoutInfo = new FreeLayoutInfo();
    public int composeIndex = 0;
    public int selectedIndex = -1;
    public BackgroundLayout stickerBorderRes;

    public ScrapItem backgroundItem;
    public int backgroundMode;
    public Bitmap backgroundBitmap;
    public Bitmap foregroundBitmap;
    public Drawable blurDrawable;
    public Bitmap blurBitmap;
    public Bitmap filterBitmap;

    public CollageView stickerView;
    public OnDeleteItemListener deleteListener;
    public Drawable deleteIcon;
    public final RectF deleteRect = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MoveGesture moveGesture;
    public RotateGesture rotateGesture;
    public ScaleGestureDetector scaleDetector;

    public FreeView(Context context) {
        super(context);
        init(context);
    }

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        stickerView = new CollageView(context);
        addView(stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.icon_delete_2);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        selectPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));

        moveGesture = new MoveGesture(context, new MoveGesture.MoveListenerAdapter() {
            @Override
            public boolean isAccepted(MoveGesture gesture) {
                Sticker item = getSelectedItem();
                if (item == null) return false;
                PointF delta = gesture.getLastDelta();
                item.matrix.postTranslate(delta.x, delta.y);
                onItemChanged();
                return true;
            }
        });
        rotateGesture = new RotateGesture(context, new RotateGesture.RotateListenerAdapter() {
            @Override
            public boolean isAccepted(RotateGesture gesture) {
                Sticker item = getSelectedItem();
                if (item == null) return false;
                PointF center = centerOf(item);
                item.matrix.postRotate(gesture.getAngle(), center.x, center.y);
                onItemChanged();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Sticker item = getSelectedItem();
                if (item == null) return false;
                PointF center = centerOf(item);
                item.matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), center.x, center.y);
                onItemChanged();
                return true;
            }
        });
    }

    public void setonDeleteItem(OnDeleteItemListener listener) {
        this.deleteListener = listener;
    }

    public void setBitmapList(List<Bitmap> bitmaps) {
        bitmapList.clear();
        bitmapList.addAll(bitmaps);
    }

    public int getCountBitmapFromList() {
        return bitmapList.size();
    }

    /** Index into the layouts for the current number of photos. */
    public void setComposeIndex(int index) {
        composeIndex = index;
    }

    /** Drops the placed items, so the next layoutItems builds them again. */
    public void resetLayout() {
        items.clear();
        selectedIndex = -1;
        filterBitmap = null;
    }

    /** Drops the items and the photos (they are about to be replaced). */
    public void clearItems() {
        resetLayout();
        bitmapList.clear();
        invalidate();
    }

    /**
     * Places the photos by the chosen layout on a width x height canvas (the size the host gave
     * this view), building the items first when there are none.
     */
    public void layoutItems(int width, int height) {
        if (bitmapList.isEmpty()) return;
        FreeLayoutInfo.ComposeType type = height > width
                ? FreeLayoutInfo.ComposeType.COMPOSE_43 : FreeLayoutInfo.ComposeType.COMPOSE_11;
        LayoutItem layout = layoutInfo.getItemsByPhotoCount(type, bitmapList.size()).get(composeIndex);
        if (items.isEmpty()) {
            for (int i = 0; i < bitmapList.size(); i++) {
                Bitmap bitmap = bitmapList.get(i);
                if (bitmap == null) continue;
                Sticker item = new Sticker(Sticker.MODE_NORMAL, Sticker.maxSize);
                // Enabled: the photo is used as it is, never downscaled (and recycled) by setImage.
                item.setEnabled(true);
                item.setImage(bitmap);
                item.width = bitmap.getWidth();
                item.height = bitmap.getHeight();
                item.tag = i;
                if (stickerBorderRes != null) item.setAssets(stickerBorderRes);
                items.add(item);
            }
        }
        float unitX = width / REFERENCE_SIZE;
        float unitY = height / REFERENCE_SIZE;
        float half = Math.min(width, height) / 2f;
        for (Sticker item : items) {
            ItemTransform transform = layout.photos.get(item.tag);
            float scale = half * transform.scale / Math.max(item.width, item.height);
            item.matrix.reset();
            item.matrix.postTranslate(-item.width / 2f, -item.height / 2f);
            item.matrix.postScale(scale, scale);
            item.matrix.postRotate((float) Math.toDegrees(transform.rotation));
            item.matrix.postTranslate(transform.position.x * unitX, transform.position.y * unitY);
        }
        // The host sizes the canvas through the layout params; they apply on the next layout.
        if (getWidth() != width || getHeight() != height) requestLayout();
        invalidate();
    }

    /** Applies the current border again to the given item, or to every item when null. */
    public void refreshItems(Sticker only) {
        for (Sticker item : items) {
            if (only == null || only == item) item.setAssets(stickerBorderRes);
        }
        invalidate();
    }

    /** The border drawn round every photo; null draws none. */
    public void setStickerBorderRes(BackgroundLayout border) {
        stickerBorderRes = border;
        filterBitmap = null;
        refreshItems(null);
    }

    public void setBackgroundItem(ScrapItem item, int mode) {
        backgroundItem = item;
        backgroundMode = mode;
    }

    /**
     * Decodes the background (and, for Foreground_Background items, the foreground) of the item
     * for the canvas ratio (mode 0 is 1:1, 1 is 4:5) at width x height. Mode 2 keeps the blurred
     * picture as the background instead.
     */
    public void updateBackground(ScrapItem item, int width, int height, int mode) {
        filterBitmap = null;
        backgroundBitmap = null;
        foregroundBitmap = null;
        if (mode == MODE_BLUR) {
            backgroundItem = null;
        } else {
            FreeLayoutInfo.ComposeType type = mode == 0
                    ? FreeLayoutInfo.ComposeType.COMPOSE_11 : FreeLayoutInfo.ComposeType.COMPOSE_43;
            backgroundBitmap = scaleTo(item.loadBitmapFor(type), width, height);
            if (item.frame == FreeBackgrounds.BackgroundMode.Foreground_Background) {
                foregroundBitmap = scaleTo(item.loadAltBitmapFor(type), width, height);
            }
            blurDrawable = null;
            blurBitmap = null;
        }
        invalidate();
    }

    /** Shows the blurred picture as the background, in place of any background item. */
    public void setBlurBackground(Drawable drawable, Bitmap bitmap) {
        blurDrawable = drawable;
        blurBitmap = bitmap;
        backgroundBitmap = null;
        foregroundBitmap = null;
        filterBitmap = null;
        invalidate();
    }

    /** No background item and no blur: the view's background colour shows. */
    public void resetBackground() {
        backgroundItem = null;
        backgroundBitmap = null;
        foregroundBitmap = null;
        blurDrawable = null;
        blurBitmap = null;
        filterBitmap = null;
        invalidate();
    }

    /** The scene as it is now, without stickers, for the filter screen; null without photos. */
    public Bitmap getBitmapFilter() {
        if (items.isEmpty() || getWidth() <= 0 || getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawBase(canvas, getWidth(), getHeight());
        drawScene(canvas, getWidth(), getHeight(), false);
        return bitmap;
    }

    /** The filtered scene, drawn over everything but the stickers until the scene changes. */
    public void setFilter(Bitmap bitmap) {
        filterBitmap = bitmap;
        invalidate();
    }

    public void addSticker(Bitmap bitmap) {
        BitmapSticker sticker = new BitmapSticker(stickerView);
        sticker.setBitmap(bitmap);
        stickerView.addSticker(sticker, stickerView.getHeight());
    }

    /** Clears the selections, so that no frame or icon is drawn into the saved image. */
    public void prepareForSave() {
        selectedIndex = -1;
        stickerView.clearSelection();
        invalidate();
    }

    /**
     * The picture at width x height: the scene of a viewWidth x viewHeight view drawn scaled by
     * scale, stickers included.
     */
    public Bitmap renderBitmap(int width, int height, float scale, int viewWidth, int viewHeight) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.scale(scale, scale);
        drawBase(canvas, viewWidth, viewHeight);
        drawScene(canvas, viewWidth, viewHeight, true);
        stickerView.getListItem().drawAll(canvas);
        return result;
    }

    /** White under the view's own background, so the picture is opaque. */
    private void drawBase(Canvas canvas, int width, int height) {
        canvas.drawColor(Color.WHITE);
        Drawable background = getBackground();
        if (background != null) {
            Rect old = new Rect(background.getBounds());
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
            background.setBounds(old);
        }
    }

    private void drawScene(Canvas canvas, int width, int height, boolean withFilter) {
        Rect bounds = new Rect(0, 0, width, height);
        if (blurDrawable != null && blurBitmap != null) {
            // Centre-cropped: the drawable is scaled to cover the canvas and clipped to it.
            float cover = Math.max(width / (float) blurBitmap.getWidth(), height / (float) blurBitmap.getHeight());
            int w = Math.round(blurBitmap.getWidth() * cover);
            int h = Math.round(blurBitmap.getHeight() * cover);
            canvas.save();
            canvas.clipRect(bounds);
            blurDrawable.setBounds((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
            blurDrawable.draw(canvas);
            canvas.restore();
        } else if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, bounds, paint);
        }
        for (Sticker item : items) {
            canvas.save();
            item.draw(canvas, 1f);
            canvas.restore();
        }
        // Sticker.draw leaves its draw filter on the canvas.
        canvas.setDrawFilter(null);
        if (foregroundBitmap != null) {
            canvas.drawBitmap(foregroundBitmap, null, bounds, paint);
        }
        if (withFilter && filterBitmap != null) {
            canvas.drawBitmap(filterBitmap, null, bounds, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScene(canvas, getWidth(), getHeight(), true);
        Sticker item = getSelectedItem();
        if (item == null) return;
        float w = item.width;
        float h = item.height;
        float[] corners = {0, 0, w, 0, w, h, 0, h};
        item.matrix.mapPoints(corners);
        Path outline = new Path();
        outline.moveTo(corners[0], corners[1]);
        outline.lineTo(corners[2], corners[3]);
        outline.lineTo(corners[4], corners[5]);
        outline.lineTo(corners[6], corners[7]);
        outline.close();
        canvas.drawPath(outline, selectPaint);
        float half = 12 * getResources().getDisplayMetrics().density;
        deleteRect.set(corners[2] - half, corners[3] - half, corners[2] + half, corners[3] + half);
        if (deleteIcon != null) {
            deleteIcon.setBounds(Math.round(deleteRect.left), Math.round(deleteRect.top),
                    Math.round(deleteRect.right), Math.round(deleteRect.bottom));
            deleteIcon.draw(canvas);
        }
    }

    /**
     * Touches that no sticker of the sticker layer takes come here. Down on the selected photo's
     * delete icon removes that photo; otherwise down selects the topmost photo under the finger
     * and the gestures move, rotate and scale it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (getSelectedItem() != null && deleteRect.contains(event.getX(), event.getY())) {
                deleteItem(selectedIndex);
                return true;
            }
            selectedIndex = findItemAt(event.getX(), event.getY());
            invalidate();
        }
        if (getSelectedItem() != null) {
            scaleDetector.onTouchEvent(event);
            rotateGesture.onTouchEvent(event);
            moveGesture.onTouchEvent(event);
        }
        return true;
    }

    private void deleteItem(int index) {
        Sticker item = items.remove(index);
        selectedIndex = -1;
        filterBitmap = null;
        invalidate();
        if (deleteListener != null) deleteListener.removePhoto(item.tag, true);
    }

    private int findItemAt(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = items.size() - 1; i >= 0; i--) {
            Sticker item = items.get(i);
            if (!item.matrix.invert(inverse)) continue;
            float[] p = {x, y};
            inverse.mapPoints(p);
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= item.width && p[1] <= item.height) return i;
        }
        return -1;
    }

    private Sticker getSelectedItem() {
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    private static PointF centerOf(Sticker item) {
        float[] p = {item.width / 2f, item.height / 2f};
        item.matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    /** A moved photo makes the filter result out of date. */
    private void onItemChanged() {
        filterBitmap = null;
        invalidate();
    }

    private static Bitmap scaleTo(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) bitmap.recycle();
        return scaled;
    }
}
