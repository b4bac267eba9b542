package photo.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.soltara.cyrevio.utils.text.CollageView;

/**
 * An item on the sticker layer: a bitmap placed by the transform matrix. When selected it shows
 * four icons on the corners of the transformed bitmap: delete (top right), resize and rotate
 * (bottom right), flip (top left) and edit (bottom left). onTouch handles a gesture on the selected
 * item: the icons, or a drag of the body.
 */
public abstract class Sticker {

    public enum StickerType {
        STICKER, TEXT
    }

    /**
     * Events of the item. onItemSelected asks to edit the text of an already selected text item,
     * onItemEdit comes from the edit icon.
     */
    public interface ActionListener {
        void onItemSelected(Sticker sticker);

        void onItemEdit(Sticker sticker, boolean fromIcon);

        void onItemTapped(Sticker sticker);

        void onItemDragged(Sticker sticker);

        void onItemReleased(Sticker sticker);

        void onItemDeselected(Sticker sticker);

        default void onSelectionChanged(Sticker sticker, boolean selected) {
            if (selected) {
                onItemTapped(sticker);
            } else {
                onItemDeselected(sticker);
            }
        }
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_RESIZE = 2;
    private static final int MODE_DELETE = 3;
    private static final int MODE_FLIP = 4;
    private static final int MODE_EDIT = 5;

    public StickerType type;
    public CollageView view;
    public Context context;
    public DisplayMetrics metrics;
    public Bitmap bitmap;
    public int bitmapWidth;
    public Matrix transform = new Matrix();
    public PointF midPoint = new PointF();
    public double halfDiagonal;
    public float minScale = 0.5f;
    public float maxScale = 3f;
    public boolean selected;
    public boolean hidden;
    public int boundsWidth;
    public int boundsHeight;
    public Paint borderPaint;
    public Bitmap deleteIcon, resizeIcon, flipIcon, editIcon;
    public int deleteWidth, deleteHeight, resizeWidth, resizeHeight;
    public int flipWidth, flipHeight, editWidth, editHeight;
    public Rect deleteRect, resizeRect, flipRect, editRect;
    public ActionListener actionListener;

    private int mode = MODE_NONE;
    private boolean newlySelected;
    private boolean wasSelected;
    private boolean moved;
    private float lastX, lastY;

    public Sticker(CollageView collageView) {
        view = collageView;
        context = collageView.getContext();
        metrics = context.getResources().getDisplayMetrics();
    }

    public abstract void draw(Canvas canvas);

    public abstract void recycle();

    public abstract float[] getControlPoints();

    public abstract void setAlpha(int alpha);

    public abstract int getAlpha();

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Matrix getMatrix() {
        return transform;
    }

    public ActionListener getListener() {
        return actionListener;
    }

    public void release() {
        recycle();
    }

    public boolean isReady() {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * True while a gesture on this item is in progress.
     */
    public boolean isActive() {
        return mode != MODE_NONE;
    }

    public void setSelected(boolean selected) {
        if (selected && !this.selected) newlySelected = true;
        this.selected = selected;
    }

    /**
     * Maps the centre of the bitmap through the transform.
     */
    public void updateMidPoint() {
        float[] p = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        transform.mapPoints(p);
        midPoint.set(p[0], p[1]);
    }

    public float distance(float x, float y) {
        return (float) Math.hypot(x - midPoint.x, y - midPoint.y);
    }

    /**
     * Current scale: midpoint-to-corner distance over the untransformed half diagonal.
     */
    public float currentScale() {
        updateMidPoint();
        float[] p = {bitmap.getWidth(), bitmap.getHeight()};
        transform.mapPoints(p);
        return (float) (distance(p[0], p[1]) / halfDiagonal);
    }

    public void scaleBy(float factor) {
        float scale = currentScale();
        if ((scale <= minScale && factor < 1f) || (scale >= maxScale && factor > 1f)) return;
        transform.postScale(factor, factor, midPoint.x, midPoint.y);
    }

    public void rotate(float degrees) {
        updateMidPoint();
        transform.postRotate(degrees, midPoint.x, midPoint.y);
    }

    /**
     * Moves by (dx, dy) view pixels; direction is 1 up, 2 down, 3 left, 4 right. The named
     * helpers below redraw the layer after their change, as the frame editor relies on.
     */
    public void nudge(int direction, float dx, float dy) {
        transform.postTranslate(dx, dy);
    }

    public void moveUp() {
        nudge(1, 0, -5f);
        view.invalidate();
    }

    public void moveDown() {
        nudge(2, 0, 5f);
        view.invalidate();
    }

    public void moveLeft() {
        nudge(3, -5f, 0);
        view.invalidate();
    }

    public void moveRight() {
        nudge(4, 5f, 0);
        view.invalidate();
    }

    public void rotateLeft() {
        rotate(-2f);
        view.invalidate();
    }

    public void rotateRight() {
        rotate(2f);
        view.invalidate();
    }

    public void zoomIn() {
        scaleBy(1.05f);
        view.invalidate();
    }

    public void zoomOut() {
        scaleBy(0.95f);
        view.invalidate();
    }

    /**
     * Mirrors the bitmap in place, about its own centre.
     */
    public void flipHorizontal() {
        transform.preScale(-1f, 1f, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        view.invalidate();
    }

    public void flipVertical() {
        transform.preScale(1f, -1f, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        view.invalidate();
    }

    public void bringToFront() {
        StickerList list = view.getListItem();
        if (list.remove(this)) {
            list.add(this);
            list.selectedIndex = selected ? list.size() - 1 : -1;
            view.invalidate();
        }
    }

    public void sendToBack() {
        StickerList list = view.getListItem();
        if (list.remove(this)) {
            list.add(0, this);
            list.selectedIndex = selected ? 0 : -1;
            view.invalidate();
        }
    }

    /**
     * Inside the transformed bitmap, or on an icon of the selected item.
     */
    public boolean containsPoint(MotionEvent event) {
        if (!isReady() || hidden) return false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (selected && (contains(deleteRect, x, y) || contains(resizeRect, x, y)
                || contains(flipRect, x, y) || contains(editRect, x, y))) {
            return true;
        }
        Matrix inverse = new Matrix();
        if (!transform.invert(inverse)) return false;
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    private static boolean contains(Rect rect, int x, int y) {
        return rect != null && rect.contains(x, y);
    }

    /**
     * A gesture on the selected item. Down picks the icon or the body; a drag moves the body, and
     * the resize icon scales and turns about the midpoint. Up on the same icon deletes, flips or
     * asks to edit; a tap on an item that was already selected asks to edit its text.
     */
    public boolean onTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                wasSelected = !newlySelected;
                newlySelected = false;
                moved = false;
                int ix = (int) x, iy = (int) y;
                if (contains(deleteRect, ix, iy)) mode = MODE_DELETE;
                else if (contains(resizeRect, ix, iy)) mode = MODE_RESIZE;
                else if (contains(flipRect, ix, iy)) mode = MODE_FLIP;
                else if (contains(editRect, ix, iy)) mode = MODE_EDIT;
                else mode = MODE_DRAG;
                lastX = x;
                lastY = y;
                updateMidPoint();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    if (!moved && actionListener != null) actionListener.onItemDragged(this);
                    transform.postTranslate(x - lastX, y - lastY);
                    moved = true;
                } else if (mode == MODE_RESIZE) {
                    updateMidPoint();
                    float before = distance(lastX, lastY);
                    float after = distance(x, y);
                    if (before > 0 && after > 0) {
                        float factor = after / before;
                        float scale = currentScale();
                        factor = Math.max(minScale / scale, Math.min(maxScale / scale, factor));
                        transform.postScale(factor, factor, midPoint.x, midPoint.y);
                    }
                    double turn = Math.atan2(y - midPoint.y, x - midPoint.x)
                            - Math.atan2(lastY - midPoint.y, lastX - midPoint.x);
                    transform.postRotate((float) Math.toDegrees(turn), midPoint.x, midPoint.y);
                    moved = true;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                int m = mode;
                mode = MODE_NONE;
                int ux = (int) x, uy = (int) y;
                if (m == MODE_DELETE && contains(deleteRect, ux, uy)) {
                    view.removeSticker(this);
                } else if (m == MODE_FLIP && contains(flipRect, ux, uy)) {
                    flipHorizontal();
                } else if (m == MODE_EDIT && contains(editRect, ux, uy)) {
                    if (actionListener != null) actionListener.onItemEdit(this, true);
                } else if (moved) {
                    if (actionListener != null) actionListener.onItemReleased(this);
                } else if (m == MODE_DRAG && wasSelected && type == StickerType.TEXT) {
                    if (actionListener != null) actionListener.onItemSelected(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        return false;
    }
}
