/*
 * Stand-in for SimpleCropView's com.isseiaoki.simplecropview.CropImageView (the library is not on
 * Maven Central). Only the members the app calls, doing the real work: the picture is shown
 * fitted in the view with a crop frame over it; dragging inside the frame moves it, dragging a
 * corner resizes it (keeping the mode's ratio); getCroppedBitmap cuts the frame out of the
 * picture at full resolution. The frame starts as large as the ratio allows, centred. Unlike the
 * library (SQUARE), the initial mode is FIT_IMAGE, which the app's crop screen shows as selected.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * These are only four of the library's crop modes. Its fixed-ratio modes, such as SQUARE and
     * RATIO_16_9, are absent, so any fixed ratio goes through setCustomRatio.
     */
    public enum CropMode { FIT_IMAGE, FREE, CIRCLE, CUSTOM }

    /**
     * SHOW_ALWAYS is the only value, so the corner handles are always drawn; the library also has
     * SHOW_ON_TOUCH and NOT_SHOW.
     */
    public enum ShowMode { SHOW_ALWAYS }

    /**
     * The 90-degree clockwise turn is the only angle offered; the library has other angles as
     * well.
     */
    public enum RotateDegrees {
        ROTATE_90D(90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final float TOUCH_DP = 24f;
    private static final float MIN_FRAME_DP = 32f;

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FIT_IMAGE;
    private int ratioX = 1;
    private int ratioY = 1;
    private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS;
    /** Crop frame in picture pixels. */
    private final RectF frame = new RectF();
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    private int dragCorner = -1;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        cropMode = CropMode.CUSTOM;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        resetFrame();
    }

    public void setHandleShowMode(ShowMode mode) {
        handleShowMode = mode;
        invalidate();
    }

    /**
     * Turns the picture clockwise; the frame starts over.
     */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetFrame();
    }

    /**
     * The picture inside the frame; in CIRCLE mode the corners outside the circle are clear.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(frame.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(frame.height())));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (cropMode != CropMode.CIRCLE) return cropped;
        Bitmap circle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Path path = new Path();
        path.addOval(new RectF(0, 0, width, height), Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }

    /** Width over height of the frame, or 0 when free. */
    private float ratio() {
        switch (cropMode) {
            case FIT_IMAGE: return (float) bitmap.getWidth() / bitmap.getHeight();
            case CIRCLE: return 1f;
            case CUSTOM: return (float) ratioX / ratioY;
            default: return 0f;
        }
    }

    private void resetFrame() {
        if (bitmap != null) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            float r = ratio();
            float fw = w;
            float fh = h;
            if (r > 0) {
                if (w / h > r) fw = h * r;
                else fh = w / r;
            }
            frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        }
        invalidate();
    }

    private void updateLayout() {
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(vw / bitmap.getWidth(), vh / bitmap.getHeight());
        offsetX = getPaddingLeft() + (vw - bitmap.getWidth() * scale) / 2;
        offsetY = getPaddingTop() + (vh - bitmap.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        updateLayout();
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        RectF view = toView(frame);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        RectF image = toView(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        canvas.drawRect(image.left, image.top, image.right, view.top, paint);
        canvas.drawRect(image.left, view.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, view.top, view.left, view.bottom, paint);
        canvas.drawRect(view.right, view.top, image.right, view.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        if (cropMode == CropMode.CIRCLE) canvas.drawOval(view, paint);
        canvas.drawRect(view, paint);
        if (handleShowMode == ShowMode.SHOW_ALWAYS) {
            paint.setStyle(Paint.Style.FILL);
            float radius = 6 * getResources().getDisplayMetrics().density;
            float[] corners = corners(view);
            for (int i = 0; i < 8; i += 2) canvas.drawCircle(corners[i], corners[i + 1], radius, paint);
        }
    }

    private RectF toView(RectF r) {
        return new RectF(offsetX + r.left * scale, offsetY + r.top * scale, offsetX + r.right * scale, offsetY + r.bottom * scale);
    }

    /** left-top, right-top, left-bottom, right-bottom. */
    private static float[] corners(RectF r) {
        return new float[]{r.left, r.top, r.right, r.top, r.left, r.bottom, r.right, r.bottom};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        updateLayout();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corners = corners(toView(frame));
                float touch = TOUCH_DP * getResources().getDisplayMetrics().density;
                dragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[2 * i], y - corners[2 * i + 1]) <= touch) dragCorner = i;
                }
                dragging = dragCorner >= 0 || toView(frame).contains(x, y);
                lastX = x;
                lastY = y;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                float dx = (x - lastX) / scale;
                float dy = (y - lastY) / scale;
                lastX = x;
                lastY = y;
                if (dragCorner < 0) moveFrame(dx, dy);
                else resizeFrame(dragCorner, x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                dragCorner = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
        dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    /**
     * Moves a corner to the touch point (in view pixels); the opposite corner stays.
     */
    private void resizeFrame(int corner, float x, float y) {
        boolean left = corner == 0 || corner == 2;
        boolean top = corner == 0 || corner == 1;
        float fixedX = left ? frame.right : frame.left;
        float fixedY = top ? frame.bottom : frame.top;
        float px = Math.max(0, Math.min(bitmap.getWidth(), (x - offsetX) / scale));
        float py = Math.max(0, Math.min(bitmap.getHeight(), (y - offsetY) / scale));
        float min = MIN_FRAME_DP * getResources().getDisplayMetrics().density / scale;
        float w = Math.max(min, Math.abs(px - fixedX));
        float h = Math.max(min, Math.abs(py - fixedY));
        float r = ratio();
        if (r > 0) {
            float maxW = left ? fixedX : bitmap.getWidth() - fixedX;
            float maxH = top ? fixedY : bitmap.getHeight() - fixedY;
            if (w / h > r) h = w / r;
            else w = h * r;
            if (w > maxW) { w = maxW; h = w / r; }
            if (h > maxH) { h = maxH; w = h * r; }
        }
        frame.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY, left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
