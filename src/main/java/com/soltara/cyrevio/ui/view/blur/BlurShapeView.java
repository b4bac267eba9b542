package com.soltara.cyrevio.ui.view.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util2.BitmapUtils;

/**
 * Focus blur preview: the picture blurred, with a sharp region in the form of a shape. The shape
 * is the alpha of its icon (blur/blur_icon/blur_N.webp), a square of SHAPE_SIZE times the
 * picture's shorter side, centred at first; dragging moves it. The view shows the picture at the
 * scale given with it; e draws the result at the picture's own size.
 */
public class BlurShapeView extends View {

    public static final float SHAPE_SIZE = 0.6f;
    /** The blur works on a copy no larger than this on its long side. */
    public static final int BLUR_SIZE = 400;
    /** Blur radius on that copy at full strength (100). */
    public static final float MAX_RADIUS = 20f;

    public Bitmap source;
    public float scale = 1f;
    public Bitmap blurred;
    public Bitmap shape;
    public int shapeIndex = 1;
    public int radius = 1;
    public float centerX;
    public float centerY;
    public float lastX;
    public float lastY;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public final Paint maskedPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * Sets the shape, 1 to 22.
     */
    public void g(int shapeIndex) {
        this.shapeIndex = shapeIndex;
        if (shape != null) shape.recycle();
        shape = BitmapUtils.loadAssetBitmap(getResources(), "blur/blur_icon/blur_" + shapeIndex + ".webp");
        invalidate();
    }

    /**
     * Sets the picture and the scale it is shown at; a null picture releases it.
     */
    public void p(Bitmap bitmap, float scale) {
        this.source = bitmap;
        this.scale = scale;
        if (blurred != null) blurred.recycle();
        blurred = null;
        if (bitmap == null) return;
        centerX = bitmap.getWidth() / 2f;
        centerY = bitmap.getHeight() / 2f;
        invalidate();
    }

    /**
     * Blurs the picture with strength radius (1..100). The context is not needed on the CPU.
     */
    public void o(int radius, Context context) {
        this.radius = radius;
        if (source == null) return;
        Bitmap small = BitmapUtils.scaleDown(source, BLUR_SIZE);
        if (small == source) small = source.copy(Bitmap.Config.ARGB_8888, true);
        boxBlur(small, Math.max(1, Math.round(MAX_RADIUS * radius / 100f)));
        if (blurred != null) blurred.recycle();
        blurred = small;
        invalidate();
    }

    /**
     * Draws the result at the picture's own size.
     */
    public void e(Canvas canvas) {
        if (source == null) return;
        int w = source.getWidth();
        int h = source.getHeight();
        if (blurred != null) canvas.drawBitmap(blurred, null, new RectF(0, 0, w, h), paint);
        else canvas.drawBitmap(source, 0, 0, paint);
        if (shape == null) return;
        float size = SHAPE_SIZE * Math.min(w, h);
        int layer = canvas.saveLayer(0, 0, w, h, null);
        canvas.drawBitmap(shape, null, new RectF(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2), paint);
        canvas.drawBitmap(source, 0, 0, maskedPaint);
        canvas.restoreToCount(layer);
    }

    /**
     * Frees the blurred copy and the shape.
     */
    public void c() {
        if (blurred != null) blurred.recycle();
        if (shape != null) shape.recycle();
        blurred = null;
        shape = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.scale(scale, scale);
        e(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                centerX += (event.getX() - lastX) / scale;
                centerY += (event.getY() - lastY) / scale;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Three box blur passes across and down (close to a Gaussian blur), in place.
     */
    public static void boxBlur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] a = new int[w * h];
        int[] b = new int[w * h];
        bitmap.getPixels(a, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            blurLine(a, b, w, h, 1, w, r);
            blurLine(b, a, h, w, w, 1, r);
        }
        bitmap.setPixels(a, 0, w, 0, 0, w, h);
    }

    /**
     * Averages each pixel with r neighbours on each side along lines of length n (step apart),
     * for count lines (lineStep apart); edges repeat the end pixel.
     */
    private static void blurLine(int[] in, int[] out, int n, int count, int step, int lineStep, int r) {
        int div = 2 * r + 1;
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[base + Math.min(n - 1, Math.max(0, i)) * step];
                sa += c >>> 24; sr += (c >> 16) & 0xff; sg += (c >> 8) & 0xff; sb += c & 0xff;
            }
            for (int i = 0; i < n; i++) {
                out[base + i * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                int cOut = in[base + Math.max(0, i - r) * step];
                int cIn = in[base + Math.min(n - 1, i + r + 1) * step];
                sa += (cIn >>> 24) - (cOut >>> 24);
                sr += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
                sg += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
                sb += (cIn & 0xff) - (cOut & 0xff);
            }
        }
    }
}
