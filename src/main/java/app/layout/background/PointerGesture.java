package app.layout.background;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Two-finger gesture base. previousX/Y and currentX/Y are the vectors from the first to the second
 * finger in the reference event and in the current event.
 */
public abstract class PointerGesture extends TouchGesture {
    public final float edgeSlop;
    public float previousX;
    public float previousY;
    public float currentX;
    public float currentY;

    public PointerGesture(Context context) {
        super(context);
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public void updateFromEvent(MotionEvent event) {
        super.updateFromEvent(event);
        MotionEvent previous = lastEvent;
        previousX = previous.getX(1) - previous.getX(0);
        previousY = previous.getY(1) - previous.getY(0);
        currentX = event.getX(1) - event.getX(0);
        currentY = event.getY(1) - event.getY(0);
    }

    /**
     * True while either finger lies within the edge slop of the screen, where the second finger's
     * position is not reliable; the gesture waits until both are clear of the edges.
     */
    public boolean checkRotating(MotionEvent event) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float right = metrics.widthPixels - edgeSlop;
        float bottom = metrics.heightPixels - edgeSlop;
        float offsetX = event.getRawX() - event.getX();
        float offsetY = event.getRawY() - event.getY();
        float x0 = event.getRawX();
        float y0 = event.getRawY();
        float x1 = event.getPointerCount() > 1 ? event.getX(1) + offsetX : 0f;
        float y1 = event.getPointerCount() > 1 ? event.getY(1) + offsetY : 0f;
        boolean sloppy0 = x0 < edgeSlop || y0 < edgeSlop || x0 > right || y0 > bottom;
        boolean sloppy1 = x1 < edgeSlop || y1 < edgeSlop || x1 > right || y1 > bottom;
        return sloppy0 || sloppy1;
    }
}
