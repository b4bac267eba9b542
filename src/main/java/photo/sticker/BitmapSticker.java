/*
 * Draws one bitmap sticker on a collage view through a transform matrix and keeps four
 * control-icon rectangles at its mapped corners. setBitmap resets the matrix, records half the
 * bitmap diagonal, derives the min and max scale limits and loads the icons through prepareIcons,
 * then scales the bitmap to cover about a twenty-fifth of the view area and offsets it. scaleBy
 * checks those limits before scaling about the midpoint. draw maps the bitmap corners through the
 * matrix on each frame, so the icon rectangles reflect the matrix as of the most recent draw.
 * recycle frees the icons and the bitmap together.
 */
package photo.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.soltara.cyrevio.utils.text.CollageView;

public class BitmapSticker extends Sticker {
    public static final String TAG = "c";
    public static final float DEFAULT_SCALE = 1f;
    public static final float TRANSLATE_X = 100;
    public static final float TRANSLATE_Y = 95;
    public final long startTime = 0;
    public Paint paint;
    public float scale = DEFAULT_SCALE;
    public float baseWidth = 720;

    public BitmapSticker(CollageView collageView) {
        super(collageView);
        init();
    }

    public final void init() {
        type = StickerType.STICKER;
        // This starting value is replaced by prepareIcons as soon as a bitmap is set.
        maxScale = 1.2f;
        deleteRect = new Rect();
        resizeRect = new Rect();
        editRect = new Rect();
        flipRect = new Rect();

        /*Init paint*/
        borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(context, com.framestudio.familyframecollage.R.color.colorAccent));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        paint = new Paint();
        metrics = context.getResources().getDisplayMetrics();
    }

    public final void prepareIcons() {
        // The limits compare the longer bitmap side with the view width. Min scale shrinks that
        // side to one eighth of the view width, and max scale grows it to the full width. Example:
        // view 800 wide and bitmap 400x200 give min = 100/400 = 0.25 and max = 800/400 = 2. If the
        // side is already below one eighth, or above the full width, the limit falls back to 1.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            // view.getWidth() / 8 is integer division, so the eighth is truncated before it is
            // converted to float.
            if (bitmap.getWidth() < view.getWidth() / 8) {
                minScale = DEFAULT_SCALE;
            } else
                minScale = view.getWidth() / 8 * DEFAULT_SCALE / bitmap.getWidth();

            if (bitmap.getWidth() > view.getWidth()) {
                maxScale = DEFAULT_SCALE;
            } else
                maxScale = view.getWidth() * DEFAULT_SCALE / bitmap.getWidth();

        } else {
            if (bitmap.getHeight() < view.getWidth() / 8) {
                minScale = DEFAULT_SCALE;
            } else
                minScale = view.getWidth() / 8 * DEFAULT_SCALE / bitmap.getHeight();

            if (bitmap.getHeight() > view.getWidth()) {
                maxScale = DEFAULT_SCALE;
            } else
                maxScale = view.getWidth() * DEFAULT_SCALE / bitmap.getHeight();
        }

        // Each icon is decoded only while its field is null, so it is loaded once and kept across
        // later setBitmap calls.
        if (editIcon == null) {
            editIcon = BitmapFactory.decodeResource(context.getResources(), com.framestudio.familyframecollage.R.drawable.icon_edit_2);
        }

        if (deleteIcon == null) {
            deleteIcon = BitmapFactory.decodeResource(context.getResources(), com.framestudio.familyframecollage.R.drawable.icon_delete_2);
        }

        if (flipIcon == null) {
            flipIcon = BitmapFactory.decodeResource(context.getResources(), com.framestudio.familyframecollage.R.drawable.icon_flip_2);

        }

        if (resizeIcon == null) {
            resizeIcon = BitmapFactory.decodeResource(context.getResources(), com.framestudio.familyframecollage.R.drawable.icon_resize_2);
        }

        // With DEFAULT_SCALE at 1, these are the decoded pixel sizes; draw uses them as the
        // extents of the hit rectangles.
        deleteWidth = (int) (deleteIcon.getWidth() * DEFAULT_SCALE);
        deleteHeight = (int) (deleteIcon.getHeight() * DEFAULT_SCALE);

        resizeWidth = (int) (resizeIcon.getWidth() * DEFAULT_SCALE);
        resizeHeight = (int) (resizeIcon.getHeight() * DEFAULT_SCALE);

        flipWidth = (int) (flipIcon.getWidth() * DEFAULT_SCALE);
        flipHeight = (int) (flipIcon.getHeight() * DEFAULT_SCALE);

        editWidth = (int) (editIcon.getWidth() * DEFAULT_SCALE);
        editHeight = (int) (editIcon.getHeight() * DEFAULT_SCALE);

    }

    public void scaleBy(float factor) {
        // The midpoint is refreshed first because it is the pivot for postScale below.
        updateMidPoint();
        // Get the scale from the matrix
        float[] val = new float[9];
        transform.getValues(val);

        // Bottom-right corner of the transformed bitmap
        float right = val[0] * bitmap.getWidth() + val[1] * bitmap.getHeight() + val[2];
        float bottom = val[3] * bitmap.getWidth() + val[4] * bitmap.getHeight() + val[5];

        // distance(right, bottom) divided by halfDiagonal is the size ratio tested here. Shrinking
        // is refused at or below minScale, and growing at or above maxScale. A factor that moves
        // back toward the range is still applied, and one step can pass a limit by up to that
        // factor.
        if ((distance(right, bottom) / halfDiagonal <= minScale && factor < 1.0f)
                || (distance(right, bottom) / halfDiagonal >= maxScale && factor > 1.0f))
            return;
        transform.postScale(factor, factor, midPoint.x, midPoint.y);
    }

    @Override
    public float[] getControlPoints() {
        return null;
    }

    public void logBounds() {
        float[] val = new float[9];
        transform.getValues(val);
        float left = val[0] * 0 + val[1] * 0 + val[2];
        float top = val[3] * 0 + val[4] * 0 + val[5];
        float right = val[0] * bitmap.getWidth() + val[1] * 0 + val[2];
        float bottom = val[3] * bitmap.getWidth() + val[4] * 0 + val[5];
        float left_bot = val[0] * 0 + val[1] * bitmap.getHeight() + val[2];
        float top_bot = val[3] * 0 + val[4] * bitmap.getHeight() + val[5];
        float right_bot = val[0] * bitmap.getWidth() + val[1] * bitmap.getHeight() + val[2];
        float bottom_bot = val[3] * bitmap.getWidth() + val[4] * bitmap.getHeight() + val[5];
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, leaving the previous bitmap and matrix untouched.
        if (bitmap == null) return;
        // The reset comes first so the new scale and offset are not stacked onto the previous
        // placement.
        transform.reset();
        this.bitmap = bitmap;
        // updateDiagonal and prepareIcons read this.bitmap, so they must run after it is assigned.
        updateDiagonal();

        prepareIcons();
        int w = this.bitmap.getWidth();
        int h = this.bitmap.getHeight();

        this.bitmapWidth = w;

        // This uniform scale makes the bitmap cover one twenty-fifth of the view area. Example:
        // view 1000x1000 and bitmap 400x400 give sqrt(40000/160000) = 0.5, so the bitmap shows at
        // 200x200.
        scale = (float) Math.sqrt((view.getWidth() * view.getHeight() / 25f / (w * h)));
        // Scaling about the bitmap centre keeps that centre at (w/2, h/2) until the translation.
        transform.postScale(scale, scale, w / 2f, h / 2f);
        // Both offsets are based on the view width. Continuing the example, the translation is
        // (250-100, 500-200) = (150, 300), which puts the bitmap centre at (350, 500).
        transform.postTranslate(view.getWidth() / 4f - w / 4f, view.getWidth() / 2f - h / 2f);
    }

    public void setBitmapResource(int resId) {
        Bitmap bmap = BitmapFactory.decodeResource(context.getResources(), resId);
        setBitmap(bmap);
    }

    public void centerAndFit() {
        // ps rescales for the view width relative to baseWidth. A 1440-wide view with the default
        // 720 gives ps = 2. The scale is post-multiplied onto the existing matrix, so repeated
        // calls compound it.
        float ps = view.getWidth() / baseWidth;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        transform.postScale(scale * ps, scale * ps, w / 2f, h / 2f);
        Matrix newMatrix = new Matrix();
        // The fixed offset is concatenated after the scale, so it is in view pixels and is not
        // multiplied by ps.
        newMatrix.setTranslate(TRANSLATE_X, TRANSLATE_Y);
        transform.postConcat(newMatrix);
    }

    public void resetPosition(int factorWidth) {
        // Does nothing until both bounds are positive.
        if (boundsWidth <= 0 || boundsHeight <= 0) return;
        float[] val = new float[9];
        transform.getValues(val);
        float rt_x = val[0] * bitmap.getWidth() + val[1] * 0 + val[2];
        float rt_y = val[3] * bitmap.getWidth() + val[4] * 0 + val[5];
        int halfResHeight = resizeHeight / 2;
        int halfDelHeight = deleteHeight / 2;

        float nextX = 0;
        float nextY = 0;
        // setTranslate replaces the whole matrix, so any scale or rotation is dropped and the
        // bitmap's top-left moves to the view origin.
        transform.setTranslate(nextX, nextY);
        view.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // A null canvas, a hidden sticker or a missing bitmap draws nothing and leaves the icon
        // rectangles as the last draw set them.
        if (canvas == null || hidden)
            return;
        if (bitmap == null)
            return;
        float[] val = new float[9];
        transform.getValues(val);

        // The four bitmap corners are mapped through the matrix: (0,0), (w,0), (0,h) and (w,h).
        // Under rotation they are no longer axis-aligned.
        float left = val[0] * 0 + val[1] * 0 + val[2];
        float top = val[3] * 0 + val[4] * 0 + val[5];
        float rt_x = val[0] * bitmap.getWidth() + val[1] * 0 + val[2];
        float rt_y = val[3] * bitmap.getWidth() + val[4] * 0 + val[5];
        float left_bot_x = val[0] * 0 + val[1] * bitmap.getHeight() + val[2];
        float left_bot_y = val[3] * 0 + val[4] * bitmap.getHeight() + val[5];
        float right = val[0] * bitmap.getWidth() + val[1] * bitmap.getHeight() + val[2];
        float bottom = val[3] * bitmap.getWidth() + val[4] * bitmap.getHeight() + val[5];
        canvas.save();

        canvas.drawBitmap(bitmap, transform, paint);

        // Each icon is centred on a corner: delete on the top-right, resize on the bottom-right,
        // flip on the top-left and edit on the bottom-left. The rectangles are updated even when
        // the sticker is not selected, so they keep following the matrix.
        int w_del = (int) (deleteWidth / 2f);
        int h_del = (int) (deleteHeight / 2f);
        int w_res = (int) (resizeWidth / 2f);
        int h_res = (int) (resizeHeight / 2f);

        deleteRect.left = (int) (rt_x - w_del);
        deleteRect.right = (int) (rt_x + w_del);
        deleteRect.top = (int) (rt_y - h_del);
        deleteRect.bottom = (int) (rt_y + h_del);

        resizeRect.left = (int) (right - w_res);
        resizeRect.right = (int) (right + w_res);
        resizeRect.top = (int) (bottom - h_res);
        resizeRect.bottom = (int) (bottom + h_res);

        flipRect.left = (int) (left - flipWidth / 2);
        flipRect.right = (int) (left + flipWidth / 2);
        flipRect.top = (int) (top - flipHeight / 2);
        flipRect.bottom = (int) (top + flipHeight / 2);

        editRect.left = (int) (left_bot_x - editWidth / 2);
        editRect.right = (int) (left_bot_x + editWidth / 2);
        editRect.top = (int) (left_bot_y - editHeight / 2);
        editRect.bottom = (int) (left_bot_y + editHeight / 2);

        // The border is drawn as four lines between mapped corners rather than as a rectangle, so
        // it follows rotation and skew.
        if (selected) {
            canvas.drawLine(left, top, rt_x, rt_y, borderPaint);
            canvas.drawLine(rt_x, rt_y, right, bottom, borderPaint);
            canvas.drawLine(left_bot_x, left_bot_y, right, bottom, borderPaint);
            canvas.drawLine(left_bot_x, left_bot_y, left, top, borderPaint);

            canvas.drawBitmap(deleteIcon, null, deleteRect, null);
            canvas.drawBitmap(resizeIcon, null, resizeRect, null);
            canvas.drawBitmap(editIcon, null, editRect, null);
            canvas.drawBitmap(flipIcon, null, flipRect, null);
        }
        canvas.restore();
    }

    public void onStateChanged(int state, float value) {

    }

    @Override
    public void recycle() {
        // The content bitmap is recycled along with the four icons, and null entries are skipped.
        Bitmap[] recycles = new Bitmap[]{
                deleteIcon,
                flipIcon,
                editIcon,
                resizeIcon,
                bitmap
        };
        for (Bitmap b : recycles) {
            if (b == null)
                continue;
            b.recycle();
        }
    }

    public void setAlpha(int alpha) {
        // Alpha applies only to the content bitmap. The icons are drawn with a null paint and the
        // border uses borderPaint.
        paint.setAlpha(alpha);
        view.invalidate();
    }

    public int getAlpha() {
        return paint.getAlpha();
    }

    public void setScale(float scale) {
        // Only stores the value, which centerAndFit reads; the current matrix is not changed, and
        // setBitmap overwrites the value.
        this.scale = scale;
    }

    public void setMatrix(Matrix matrix) {
        // Stores the caller's Matrix object itself, so later transforms on this sticker modify
        // that same object.
        this.transform = matrix;
    }

    public void setBaseWidth(float w) {
        baseWidth = w;
    }

    public final void updateDiagonal() {
        double a = (double) bitmap.getWidth();
        double b = (double) bitmap.getHeight();
        double c = Math.hypot(a, b);
        // Example: a 300x400 bitmap has a diagonal of 500, so halfDiagonal is 250, the baseline
        // that scaleBy divides by.
        halfDiagonal = c / 2;
    }
}
