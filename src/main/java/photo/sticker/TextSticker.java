/*
 * Builds an editable text item for the collage view. Each setter changes the text or the TextPaint
 * and calls refresh, which renders all lines into a fresh bitmap and shifts the inherited
 * transform so the item's midpoint stays where it was. draw paints that bitmap through the
 * transform, then places the four control icons on its transformed corners and outlines them while
 * the item is selected. The icons are decoded on the first draw, and recycle frees them along with
 * the text bitmap.
 */
package photo.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.utils.text.CollageView;

/**
 * A text item. The text is rendered into the sticker bitmap with the paint's colour, typeface and
 * shader (a pattern fill); the text size is in sp. Every change re-renders the bitmap, keeps
 * the item's centre where it was and redraws the layer. A new item is centred on the view.
 */
public class TextSticker extends Sticker {

    /**
     * Used only to render text into the bitmap. Its colour, shader and typeface persist across
     * refreshes, while its size is recomputed from textSize on each refresh.
     */
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws the rendered bitmap onto the view, and its alpha is the item's opacity, so changing
     * alpha needs only an invalidate, not a re-render.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private String text = "";
    /**
     * In sp: refresh multiplies it by scaledDensity, so 30 at a scaledDensity of 2 gives 60 px.
     */
    private int textSize = 30;

    public TextSticker(CollageView collageView) {
        super(collageView);
        type = StickerType.TEXT;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        // Rect() starts empty; draw resets all four rectangles every frame from the transformed
        // corners.
        deleteRect = new Rect();
        resizeRect = new Rect();
        flipRect = new Rect();
        editRect = new Rect();
    }

    public void setText(String text) {
        this.text = text;
        refresh();
    }

    public String getText() {
        return text;
    }

    /**
     * A colour replaces a pattern fill.
     */
    public void setColor(int color) {
        // A paint's shader takes precedence over its colour, so an earlier pattern would stay
        // visible unless it is cleared first.
        paint.setShader(null);
        paint.setColor(color);
        refresh();
    }

    public void setTextSize(int size) {
        textSize = size;
        refresh();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        refresh();
    }

    public void setShader(Shader shader) {
        paint.setShader(shader);
        refresh();
    }

    /**
     * Fills the text with the bitmap, tiled.
     */
    public void setTextureBitmap(Bitmap texture) {
        setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    public void setAlpha(int alpha) {
        bitmapPaint.setAlpha(alpha);
        view.invalidate();
    }

    @Override
    public int getAlpha() {
        return bitmapPaint.getAlpha();
    }

    public void placeInCenter() {
        // Before the first render there is nothing to centre; refresh calls this again right after
        // the first bitmap is assigned.
        if (bitmap == null) return;
        updateMidPoint();
        // Moves midPoint onto the view centre: in a 1080x1920 view, a midpoint at (150, 40) is
        // translated by (390, 920).
        transform.postTranslate(view.getWidth() / 2f - midPoint.x, view.getHeight() / 2f - midPoint.y);
    }

    /**
     * Renders the text lines into a new bitmap, padded by a quarter of the line height.
     */
    public void refresh() {
        // Clamped to at least 1 sp so that a zero or negative size still gives a usable paint.
        paint.setTextSize(Math.max(1, textSize) * metrics.scaledDensity);
        // A limit of -1 keeps trailing empty lines: "a\n" gives two lines, and "" gives one empty
        // line.
        String[] lines = text.split("\n", -1);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        int pad = (int) (lineHeight / 4);
        float width = 0;
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        // With the widest line at 203.4 px and a line height of 80 (pad 20), the bitmap is 244
        // wide; two lines give 200 high. The max(1, ...) keeps createBitmap from receiving a zero
        // size.
        Bitmap rendered = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(width) + 2 * pad),
                Math.max(1, (int) Math.ceil(lineHeight * lines.length) + 2 * pad), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rendered);
        for (int i = 0; i < lines.length; i++) {
            // Because ascent is negative, pad - ascent puts the top of the first line at pad, and
            // each following line sits one lineHeight lower.
            canvas.drawText(lines[i], pad, pad - fm.ascent + i * lineHeight, paint);
        }
        boolean first = bitmap == null;
        float cx = 0, cy = 0;
        if (!first) {
            updateMidPoint();
            cx = midPoint.x;
            cy = midPoint.y;
            bitmap.recycle();
        }
        bitmap = rendered;
        bitmapWidth = rendered.getWidth();
        // Must match the new bitmap: 244x200 gives about 157.75.
        halfDiagonal = Math.hypot(rendered.getWidth(), rendered.getHeight()) / 2;
        if (first) {
            placeInCenter();
        } else {
            updateMidPoint();
            transform.postTranslate(cx - midPoint.x, cy - midPoint.y);
        }
        view.invalidate();
    }

    private void loadIcons() {
        // deleteIcon being non-null means all four icons are already decoded.
        if (deleteIcon != null) return;
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_delete_2);
        resizeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_resize_2);
        flipIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_flip_2);
        editIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_edit_2);
        deleteWidth = deleteIcon.getWidth();
        deleteHeight = deleteIcon.getHeight();
        resizeWidth = resizeIcon.getWidth();
        resizeHeight = resizeIcon.getHeight();
        flipWidth = flipIcon.getWidth();
        flipHeight = flipIcon.getHeight();
        editWidth = editIcon.getWidth();
        editHeight = editIcon.getHeight();
    }

    private static void centre(Rect rect, float x, float y, int w, int h) {
        // Centres a w x h box on (x, y): x = 100 and w = 48 give left 76 and right 124.
        rect.set((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null || hidden || bitmap == null) return;
        loadIcons();
        float[] p = getControlPoints();
        canvas.drawBitmap(bitmap, transform, bitmapPaint);
        // Recomputed on every draw, even when unselected, so the rectangles follow the latest
        // transform.
        centre(flipRect, p[0], p[1], flipWidth, flipHeight);
        centre(deleteRect, p[2], p[3], deleteWidth, deleteHeight);
        centre(editRect, p[4], p[5], editWidth, editHeight);
        centre(resizeRect, p[6], p[7], resizeWidth, resizeHeight);
        if (selected) {
            // The outline runs top left, top right, bottom right, bottom left, back to top left.
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
            canvas.drawBitmap(deleteIcon, null, deleteRect, null);
            canvas.drawBitmap(resizeIcon, null, resizeRect, null);
            canvas.drawBitmap(flipIcon, null, flipRect, null);
            canvas.drawBitmap(editIcon, null, editRect, null);
        }
    }

    /**
     * The transformed corners: top left, top right, bottom left, bottom right.
     */
    @Override
    public float[] getControlPoints() {
        // Requires a bitmap; draw returns earlier when there is none.
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, 0, h, w, h};
        transform.mapPoints(p);
        return p;
    }

    @Override
    public void recycle() {
        // Null slots are skipped, for example icons that were never decoded because the item was
        // never drawn.
        for (Bitmap b : new Bitmap[]{deleteIcon, resizeIcon, flipIcon, editIcon, bitmap}) {
            if (b != null) b.recycle();
        }
    }
}
