/*
 * Keeps the slots in photoViews, with entry i matched to slot i of the SVG layout. updateGeometry,
 * run from setCollageViewRatio, setChangedLayout and onSizeChanged, fits pictureRect in the view
 * and gives each slot its outline in view pixels. setLayoutStyle only stores the layout, so slots
 * get outlines only after one of those calls. loadPhotos decodes on one background thread and
 * applies the bitmaps on the main thread. onDraw and exportImage share drawPicture, so screen and
 * saved image are drawn by the same steps, with no outlines or plus signs in the export.
 */
package com.lib.collageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lib.collageview.helpers.svg.SVGItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listener.StickerEventListener;
import app.photolist.PhotoViewList;
import app.photoview.PhotoView;
import app.util2.BitmapLoader;
import photo.sticker.Sticker;
import photo.sticker.StickerList;
import photo.sticker.TextSticker;

/**
 * The frame editors' canvas: the photos, each clipped to its slot of the frame's SVG layout, under
 * the frame's PNG, over a background colour, pattern or image; stickers (from the sticker layer it
 * extends) on top. The picture keeps the frame's width/height ratio and is centred in the view.
 * <p>
 * Touch: a tap reports a menu code to the OnCollageListener — MENU_PHOTO on a slot with a photo
 * (that slot becomes selected), MENU_EMPTY on an empty slot, MENU_STICKER on a sticker, MENU_NONE
 * elsewhere. Dragging inside a slot moves its photo (onPhotoDragStarted, then MENU_PHOTO on
 * release); a long press then drag drops the photo onto another slot and swaps the two
 * (onPhotosSwapped, then MENU_PHOTO).
 */
public class CollageView extends com.soltara.cyrevio.utils.text.CollageView {
    /**
     * Codes sent to onMenuAction; tapSlot and the sticker callbacks choose among them.
     */
    public static final int MENU_NONE = -1;
    public static final int MENU_STICKER = 258;
    public static final int MENU_PHOTO = 290;
    public static final int MENU_EMPTY = 306;
    /**
     * Step of the photo menu's moves, as a part of the slot's width.
     */
    public static final float MOVE_STEP = 0.05f;
    /**
     * Each zoom in scales the photo by 1.1 around the slot centre; zoom out uses 1/1.1, so one of
     * each cancels out.
     */
    public static final float ZOOM_STEP = 1.1f;

    public interface OnCollageListener {
        void onMenuAction(int code);

        void onPhotosSwapped(int from, int to);

        /**
         * A finger started moving the photo of a slot; the release reports MENU_PHOTO.
         */
        void onPhotoDragStarted(int index);

        void onImageExported(Bitmap bitmap);

        default void onPhotosLoaded() {
        }
    }

    /**
     * Slot order: updateGeometry gives entry i the outline of layout slot i, and touch and
     * listener calls report these indexes.
     */
    public final PhotoViewList photoViews = new PhotoViewList();
    /**
     * Slots taken off when a frame with fewer slots is set, given back when slots are added.
     */
    public final List<PhotoView> parkedViews = new ArrayList<>();
    public OnCollageListener collageListener;
    public StickerEventListener stickerListener;
    /**
     * Null until set; while null, updateGeometry still places pictureRect but gives no slot an
     * outline.
     */
    public SVGItem layout;
    public Bitmap magazine;
    /**
     * Width over height; updateGeometry divides the view width by it, so it must not be 0.
     */
    public float ratio = 1f;
    /**
     * Picture area in view pixels, set by updateGeometry; it stays empty until the view has a
     * size, and exportImage then does nothing.
     */
    public final RectF pictureRect = new RectF();
    public int backgroundColor = Color.WHITE;
    public Bitmap backgroundPattern;
    public int frameColor = 0;
    public Bitmap framePattern;
    public boolean pellaRel;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Shared by the background and the empty-slot fill; its colour is set before every use.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single thread, so the decodes of successive loadPhotos calls run in call order; release
     * shuts it down, after which loadPhotos must not be called.
     */
    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    /**
     * Main-thread handler: applies decoded photos and times the long press.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Sticker.ActionListener stickerActions = new StickerActions();

    /**
     * Gesture states: STICKER when down hits a sticker, otherwise PHOTO. PHOTO turns into PAN
     * after moving past the touch slop, or into SWAP when the long press fires first.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_STICKER = 1;
    private static final int TOUCH_PHOTO = 2;
    private static final int TOUCH_PAN = 3;
    private static final int TOUCH_SWAP = 4;
    private int touchMode = TOUCH_NONE;
    /**
     * Slot under the finger at down, or -1 when down hit no slot.
     */
    private int touchIndex = -1;
    private float downX, downY, lastX, lastY;
    /**
     * Posted at down with the long-press timeout and removed on a move past the slop, on up and on
     * cancel, so it only switches to SWAP for a finger held still on a slot.
     */
    private final Runnable longPress = () -> {
        if (touchMode == TOUCH_PHOTO && touchIndex >= 0) touchMode = TOUCH_SWAP;
    };

    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Outlines and plus signs are drawn as strokes; only their width and colour change later.
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnCollageListener(OnCollageListener listener) {
        collageListener = listener;
    }

    public void setStickerListener(StickerEventListener listener) {
        stickerListener = listener;
    }

    public void setIsPellaRel(boolean pellaRel) {
        this.pellaRel = pellaRel;
    }

    /**
     * Empties the canvas: no slots, stickers, frame or selection.
     */
    public void reset() {
        // Background colour, patterns and frame colour stay; release also drops the patterns.
        photoViews.clear();
        photoViews.selectedIndex = -1;
        parkedViews.clear();
        items.clear();
        items.selectedIndex = -1;
        layout = null;
        magazine = null;
        invalidate();
    }

    public void release() {
        reset();
        backgroundPattern = null;
        framePattern = null;
        loader.shutdownNow();
    }

    // ---- frame and layout ----

    /**
     * The frame image, drawn over the photos; its transparent windows show the slots.
     */
    public void setMagazine(Bitmap bitmap) {
        magazine = bitmap;
        invalidate();
    }

    /**
     * Width over height of the picture, for example 0.75 for a 1200x1600 frame.
     */
    public void setCollageViewRatio(float ratio) {
        this.ratio = ratio;
        updateGeometry();
    }

    public void setLayoutStyle(SVGItem item) {
        layout = item;
    }

    /**
     * Matches the slots to the new layout's slot count as the editors match their photo lists:
     * surplus empty slots go first, then photos from the end are parked; missing slots take the
     * parked photos back, then empty slots. Then every slot gets its new outline.
     */
    public void setChangedLayout(SVGItem item) {
        layout = item;
        int target = item.getSlotCount();
        int size = photoViews.size();
        // Shrink example: five slots, target three, empty slots at 1 and 4; extra is 2, so both
        // empties go and no photo is parked. With one empty at 1 and a target of two, slot 1 goes
        // and the last two photos are parked.
        if (size > target) {
            int extra = size - target;
            List<Integer> empty = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (photoViews.get(i).isEmpty()) empty.add(i);
            }
            if (extra >= empty.size()) {
                // Removing from the highest index down keeps the lower indexes in empty valid.
                for (int i = empty.size() - 1; i >= 0; i--) photoViews.remove((int) empty.get(i));
                for (int i = 0; i < extra - empty.size(); i++) {
                    parkedViews.add(photoViews.remove(photoViews.size() - 1));
                }
            } else {
                // With more empties than needed, the last extra empties go, from the highest
                // index. Example: empties 0, 2, 3 and extra 1 remove only slot 3.
                for (int i = empty.size() - 1; i > empty.size() - 1 - extra; i--) {
                    photoViews.remove((int) empty.get(i));
                }
            }
        } else if (size < target) {
            int need = target - size;
            // Parked photos are taken back from the end of parkedViews, most recently parked
            // first. Example: slots P, Q, R, S shrunk to two park S, then R; growing back by two
            // adds R, then S, restoring P, Q, R, S.
            int from = need >= parkedViews.size() ? 0 : parkedViews.size() - need;
            for (int i = parkedViews.size() - 1; i >= from; i--) photoViews.add(parkedViews.get(i));
            while (photoViews.size() < target) photoViews.add(new PhotoView());
            // Removes exactly the entries just added back.
            parkedViews.subList(from, parkedViews.size()).clear();
        }
        // Indexes may have shifted, so no slot stays selected.
        photoViews.selectedIndex = -1;
        updateGeometry();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /**
     * Stickers sit on the picture, so they follow it when the view is resized.
     */
    @Override
    protected RectF stickerArea() {
        return new RectF(pictureRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGeometry();
    }

    /**
     * Fits the picture (ratio) in the view, centred, and scales the layout's slots into it.
     */
    public void updateGeometry() {
        float w = getWidth();
        float h = getHeight();
        // Nothing to fit before layout; onSizeChanged calls again once the view has a size.
        if (w <= 0 || h <= 0) return;
        float pw = w;
        float ph = w / ratio;
        // Fit by width first, then by height if the picture is too tall. Example: a 1080x1200 view
        // with ratio 0.75 gives 1440 high, too tall, so the picture is 900x1200 at left 90.
        if (ph > h) {
            ph = h;
            pw = h * ratio;
        }
        pictureRect.set((w - pw) / 2f, (h - ph) / 2f, (w + pw) / 2f, (h + ph) / 2f);
        if (layout != null) {
            Matrix toView = new Matrix();
            // Maps layout units to picture pixels, then moves them to the picture's corner.
            toView.setScale(pw / layout.width, ph / layout.height);
            toView.postTranslate(pictureRect.left, pictureRect.top);
            // Bounded by both counts; slot views beyond the layout's slot count keep their
            // previous outline.
            for (int i = 0; i < photoViews.size() && i < layout.getSlotCount(); i++) {
                Path slot = layout.getSlotPath(i);
                slot.transform(toView);
                photoViews.get(i).setShape(slot);
            }
        }
        invalidate();
    }

    // ---- photos ----

    public PhotoViewList getPhotoViewList() {
        return photoViews;
    }

    public void setCurrentIndex(int index) {
        photoViews.selectedIndex = index;
        invalidate();
    }

    /**
     * Loads the photo files into the given slots (null path: empty slot), decoded to fit
     * width×height, off the main thread; then onPhotosLoaded.
     */
    public void loadPhotos(ArrayList<Integer> indexes, ArrayList<String> paths, int width, int height) {
        // Copies, so later changes to the caller's lists do not reach the background task.
        final List<Integer> slots = new ArrayList<>(indexes);
        final List<String> files = new ArrayList<>(paths);
        // At least 1, so the decode box is never zero.
        final int maxW = Math.max(width, 1);
        final int maxH = Math.max(height, 1);
        loader.execute(() -> {
            final List<Bitmap> bitmaps = new ArrayList<>();
            for (String file : files) {
                Bitmap bitmap = null;
                if (file != null && new File(file).exists()) {
                    bitmap = new BitmapLoader(getContext()).loadBitmapInBox(file, maxW, maxH);
                }
                // A null or missing file adds null here, which keeps bitmaps aligned with slots.
                bitmaps.add(bitmap);
            }
            // Views are touched only on the main thread.
            handler.post(() -> {
                for (int i = 0; i < slots.size(); i++) {
                    int slot = slots.get(i);
                    // Checked here rather than at the call, since the slot list can change while
                    // decoding.
                    if (slot < 0 || slot >= photoViews.size()) continue;
                    PhotoView view = photoViews.get(slot);
                    view.fillColor = PhotoView.EMPTY_COLOR;
                    view.setBitmap(bitmaps.get(i));
                    view.setChanged(false);
                }
                invalidate();
                if (collageListener != null) collageListener.onPhotosLoaded();
            });
        });
    }

    /**
     * Menu moves, zooms, turns and flips act only on a selected slot that holds a bitmap;
     * otherwise they do nothing.
     */
    private PhotoView selectedPhoto() {
        PhotoView view = photoViews.getSelected();
        return view != null && view.getBitmap() != null ? view : null;
    }

    private void transformSelected(Matrix change) {
        PhotoView view = selectedPhoto();
        if (view == null) return;
        // postConcat applies the change after the photo's current transform, in view pixels.
        view.matrix.postConcat(change);
        invalidate();
    }

    private void moveSelected(float dx, float dy) {
        PhotoView view = selectedPhoto();
        if (view == null) return;
        Matrix m = new Matrix();
        // Both axes step by the slot width: a 400-pixel-wide slot moves 20 pixels per step either
        // way.
        m.setTranslate(dx * view.bounds.width(), dy * view.bounds.width());
        transformSelected(m);
    }

    private void aroundCentre(float sx, float sy, float degrees) {
        PhotoView view = selectedPhoto();
        if (view == null) return;
        Matrix m = new Matrix();
        // Scale, then rotate, both about the slot's centre, so the photo stays centred; a scale of
        // -1 mirrors it.
        m.setScale(sx, sy, view.bounds.centerX(), view.bounds.centerY());
        m.postRotate(degrees, view.bounds.centerX(), view.bounds.centerY());
        transformSelected(m);
    }

    public void moveUp() {
        moveSelected(0, -MOVE_STEP);
    }

    public void moveDown() {
        moveSelected(0, MOVE_STEP);
    }

    public void moveLeft() {
        moveSelected(-MOVE_STEP, 0);
    }

    public void moveRight() {
        moveSelected(MOVE_STEP, 0);
    }

    public void zoomInPhoto() {
        aroundCentre(ZOOM_STEP, ZOOM_STEP, 0);
    }

    public void zoomOutPhoto() {
        aroundCentre(1f / ZOOM_STEP, 1f / ZOOM_STEP, 0);
    }

    public void rotatePhotoLeft() {
        aroundCentre(1, 1, -90);
    }

    public void rotatePhotoRight() {
        aroundCentre(1, 1, 90);
    }

    public void flipPhotoHorizontal() {
        aroundCentre(-1, 1, 0);
    }

    public void flipPhotoVertical() {
        aroundCentre(1, -1, 0);
    }

    /**
     * Exchanges the photos of two slots; each is placed anew in its new slot.
     */
    public void swapPhotos(int from, int to) {
        PhotoView a = photoViews.get(from);
        PhotoView b = photoViews.get(to);
        // A temporary view holds a's content while b's content moves into a.
        PhotoView copy = new PhotoView();
        copy.takeContent(a);
        a.takeContent(b);
        b.takeContent(copy);
        invalidate();
    }

    private int slotAt(float x, float y) {
        for (int i = 0; i < photoViews.size(); i++) {
            PhotoView view = photoViews.get(i);
            // Cheap box test first; the path test then rejects points inside the box but outside a
            // non-rectangular slot. The first slot in list order that contains the point wins.
            if (!view.bounds.contains(x, y)) continue;
            Region clip = new Region();
            // The clip region is the bounds rounded outward, so the whole path fits in it.
            clip.setPath(view.path, new Region((int) view.bounds.left, (int) view.bounds.top,
                    (int) Math.ceil(view.bounds.right), (int) Math.ceil(view.bounds.bottom)));
            if (clip.contains((int) x, (int) y)) return i;
        }
        return -1;
    }

    // ---- background and border ----

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // A colour replaces any pattern; a pattern set later is drawn over this colour.
        backgroundPattern = null;
        invalidate();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * An image drawn over the background colour, scaled to the picture.
     */
    public void setBackgroundPattern(Bitmap bitmap) {
        backgroundPattern = bitmap;
        invalidate();
    }

    /**
     * Colours the frame's opaque parts; 0 shows the frame as it is.
     */
    public void setFrameColor(int color) {
        frameColor = color;
        // Colour and pattern are exclusive: each setter clears the other.
        framePattern = null;
        invalidate();
    }

    public int getFrameBorderColor() {
        return frameColor;
    }

    /**
     * Fills the frame's opaque parts with the pattern, tiled.
     */
    public void setFramePattern(Bitmap bitmap) {
        framePattern = bitmap;
        frameColor = 0;
        invalidate();
    }

    // ---- stickers ----

    public StickerList getStickerViewList() {
        return getListItem();
    }

    public Sticker getCurrentSticker() {
        return getCurrentItem();
    }

    /**
     * Adds the sticker on top and selects it: a text sticker reports onTextStickerSelected, another
     * sticker MENU_STICKER.
     */
    public void addSticker(Sticker sticker) {
        // Set before adding, so the sticker's callbacks reach StickerActions; adding a sticker
        // also drops the photo selection.
        sticker.actionListener = stickerActions;
        photoViews.selectedIndex = -1;
        addSticker(sticker, getHeight());
        if (sticker instanceof TextSticker) {
            // The new sticker is reported at the last index of items.
            if (stickerListener != null) stickerListener.onTextStickerSelected(items.size() - 1);
        } else if (collageListener != null) {
            collageListener.onMenuAction(MENU_STICKER);
        }
    }

    @Override
    public void removeSticker(Sticker sticker) {
        // Read before removal, while indexOf can still find the sticker.
        int index = items.indexOf(sticker);
        super.removeSticker(sticker);
        if (stickerListener != null) stickerListener.onStickerRemoved(index);
    }

    /**
     * No photo slot and no sticker stays selected.
     */
    @Override
    public void clearSelection() {
        photoViews.selectedIndex = -1;
        super.clearSelection();
    }

    private class StickerActions implements Sticker.ActionListener {
        @Override
        public void onItemSelected(Sticker sticker) {
            if (stickerListener != null) stickerListener.onEditTextSticker(items.indexOf(sticker));
        }

        @Override
        public void onItemEdit(Sticker sticker, boolean fromIcon) {
            if (sticker instanceof TextSticker) {
                onItemSelected(sticker);
            } else if (collageListener != null) {
                collageListener.onMenuAction(MENU_STICKER);
            }
        }

        @Override
        public void onItemTapped(Sticker sticker) {
            // MENU_STICKER goes out first, then onStickerClicked; a text sticker also reports
            // onTextStickerSelected.
            int index = items.indexOf(sticker);
            if (collageListener != null) collageListener.onMenuAction(MENU_STICKER);
            if (stickerListener != null) {
                stickerListener.onStickerClicked(index);
                if (sticker instanceof TextSticker) stickerListener.onTextStickerSelected(index);
            }
        }

        @Override
        public void onItemDragged(Sticker sticker) {
        }

        @Override
        public void onItemReleased(Sticker sticker) {
        }

        @Override
        public void onItemDeselected(Sticker sticker) {
            if (stickerListener != null) stickerListener.onStickerUnselected();
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                Sticker before = items.getSelected();
                // Stickers lie above the photos, so a hit on one wins over the slot beneath.
                if (items.hitTest(event)) {
                    touchMode = TOUCH_STICKER;
                    photoViews.selectedIndex = -1;
                    items.onTouchSelected(event);
                } else {
                    // A touch off the stickers tells the selected sticker it lost selection.
                    if (before != null && before.getListener() != null) {
                        before.getListener().onSelectionChanged(before, false);
                    }
                    touchIndex = slotAt(x, y);
                    touchMode = TOUCH_PHOTO;
                    handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                invalidate();
                // Returning true for down keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_STICKER) {
                    items.onTouchSelected(event);
                } else if (touchMode == TOUCH_PHOTO && touchIndex >= 0
                        && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // Passing the slop cancels the long press and starts a pan; this move itself
                    // does not shift the photo.
                    handler.removeCallbacks(longPress);
                    touchMode = TOUCH_PAN;
                    if (collageListener != null) collageListener.onPhotoDragStarted(touchIndex);
                } else if (touchMode == TOUCH_PAN && photoViews.get(touchIndex).getBitmap() != null) {
                    // Later moves shift the photo by the distance since the previous event.
                    photoViews.get(touchIndex).matrix.postTranslate(x - lastX, y - lastY);
                }
                // Updated on every move, so a pan starts from where the slop was passed.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPress);
                // Mode is read before the reset so the branches below see this gesture's state.
                int mode = touchMode;
                touchMode = TOUCH_NONE;
                if (mode == TOUCH_STICKER) {
                    items.onTouchSelected(event);
                } else if (mode == TOUCH_SWAP) {
                    int target = slotAt(x, y);
                    // When the photo is dropped on the same slot or outside all slots, no swap
                    // happens; the tap still reports the slot under the finger or, outside, the
                    // original slot.
                    if (target >= 0 && target != touchIndex) {
                        swapPhotos(touchIndex, target);
                        photoViews.selectedIndex = target;
                        if (collageListener != null) collageListener.onPhotosSwapped(touchIndex, target);
                    }
                    tapSlot(target >= 0 ? target : touchIndex);
                } else if (mode == TOUCH_PAN) {
                    // A pan leaves the selection as it was and only reports MENU_PHOTO.
                    if (collageListener != null) collageListener.onMenuAction(MENU_PHOTO);
                } else if (mode == TOUCH_PHOTO) {
                    // A touchIndex of -1 gives MENU_NONE and clears the selection.
                    tapSlot(touchIndex);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                if (touchMode == TOUCH_STICKER) items.onTouchSelected(event);
                // Cancel reports nothing to the listener.
                touchMode = TOUCH_NONE;
                return true;
        }
        return false;
    }

    private void tapSlot(int index) {
        photoViews.selectedIndex = index;
        // Example: a tap outside every slot gives MENU_NONE, a slot whose isEmpty is true gives
        // MENU_EMPTY, and any other slot gives MENU_PHOTO.
        int code = index < 0 ? MENU_NONE : photoViews.get(index).isEmpty() ? MENU_EMPTY : MENU_PHOTO;
        if (collageListener != null) collageListener.onMenuAction(code);
    }

    // ---- drawing and export ----

    @Override
    protected void onDraw(Canvas canvas) {
        drawPicture(canvas, false);
    }

    /**
     * Background, photos in their slots, then the frame. On screen the selected slot is outlined
     * and empty slots show a plus sign.
     */
    public void drawPicture(Canvas canvas, boolean export) {
        fillPaint.setColor(backgroundColor);
        canvas.drawRect(pictureRect, fillPaint);
        if (backgroundPattern != null) {
            // The pattern is stretched over the whole picture, on top of the colour.
            canvas.drawBitmap(backgroundPattern, null, pictureRect, paint);
        }
        for (int i = 0; i < photoViews.size(); i++) {
            PhotoView view = photoViews.get(i);
            canvas.save();
            // Clipping to the slot path keeps a moved or zoomed photo inside its slot.
            canvas.clipPath(view.path);
            if (view.isEmpty()) {
                fillPaint.setColor(view.fillColor);
                canvas.drawRect(view.bounds, fillPaint);
            }
            if (view.bitmap != null) {
                canvas.drawBitmap(view.bitmap, view.matrix, paint);
            }
            canvas.restore();
        }
        drawFrame(canvas);
        if (export) return;
        // Line width follows the picture size: a 1080-wide picture gives 7.2 pixels, and a small
        // one gets at least 2.
        float stroke = Math.max(2f, pictureRect.width() / 150f);
        linePaint.setStrokeWidth(stroke);
        for (int i = 0; i < photoViews.size(); i++) {
            PhotoView view = photoViews.get(i);
            if (view.isEmpty()) {
                // Plus-sign arms are a tenth of the slot's shorter side: 30 pixels for a 400x300
                // slot.
                float arm = Math.min(view.bounds.width(), view.bounds.height()) / 10f;
                linePaint.setColor(Color.GRAY);
                canvas.drawLine(view.bounds.centerX() - arm, view.bounds.centerY(), view.bounds.centerX() + arm, view.bounds.centerY(), linePaint);
                canvas.drawLine(view.bounds.centerX(), view.bounds.centerY() - arm, view.bounds.centerX(), view.bounds.centerY() + arm, linePaint);
            }
            if (i == photoViews.selectedIndex) {
                linePaint.setColor(Color.YELLOW);
                canvas.drawPath(view.path, linePaint);
            }
        }
    }

    private void drawFrame(Canvas canvas) {
        if (magazine == null) return;
        if (frameColor == 0 && framePattern == null) {
            canvas.drawBitmap(magazine, null, pictureRect, paint);
            return;
        }
        // An offscreen layer makes SRC_IN act on the frame's pixels only: the fill keeps the
        // frame's alpha and replaces its colour, leaving the photos below untouched.
        int layer = canvas.saveLayer(pictureRect, null);
        canvas.drawBitmap(magazine, null, pictureRect, paint);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The pattern wins if both were set.
        if (framePattern != null) {
            fill.setShader(new BitmapShader(framePattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            fill.setColor(frameColor);
        }
        canvas.drawRect(pictureRect, fill);
        canvas.restoreToCount(layer);
    }

    /**
     * Renders the whole picture with its stickers at the largest size of its ratio that fits in
     * width×height (1920x1920 for a square frame asked at 1920x1920) and hands it to
     * onImageExported.
     */
    public void exportImage(int width, int height) {
        if (pictureRect.isEmpty()) return;
        // Example: a 1080x1440 picture asked at 1920x1920 gives a scale of 4/3 and a 1440x1920
        // bitmap.
        float scale = Math.min(width / pictureRect.width(), height / pictureRect.height());
        Bitmap bitmap = Bitmap.createBitmap(Math.round(pictureRect.width() * scale),
                Math.round(pictureRect.height() * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The scale and shift make pictureRect's corner the bitmap's origin, so drawing in view
        // pixels, stickers included, lands in place.
        canvas.scale(scale, scale);
        canvas.translate(-pictureRect.left, -pictureRect.top);
        drawPicture(canvas, true);
        items.drawAll(canvas);
        // Called synchronously on the calling thread.
        if (collageListener != null) collageListener.onImageExported(bitmap);
    }
}
