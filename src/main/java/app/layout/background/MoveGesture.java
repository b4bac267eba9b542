/*
 * Tracks a drag as the movement of the average position of all pointers, using the event handling
 * and span values inherited from TouchGesture. A copied MotionEvent serves as the baseline. Each
 * move is compared with it in updateFromEvent, the step is stored in lastDelta and added to
 * totalOffset, and the listener's isAccepted decides whether that move becomes the new baseline.
 * canStart gates the start and onFinish reports the end.
 */
package app.layout.background;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

public class MoveGesture extends TouchGesture {
    /**
     * Shared by every instance, and assigned to lastDelta whenever the baseline and the new event
     * have different pointer counts.
     */
    public static final PointF zeroDelta = new PointF();
    public final MoveListener listener;
    public PointF currentCenter;
    public PointF lastDelta;
    public PointF previousCenter;
    /**
     * Running sum of every lastDelta. reset does not clear it, so it keeps growing across
     * gestures.
     */
    public PointF totalOffset = new PointF();

    public interface MoveListener {
        boolean canStart(MoveGesture gesture);

        boolean isAccepted(MoveGesture gesture);

        void onFinish(MoveGesture gesture);
    }

    /**
     * Default listener: it allows every start but accepts no move, so the baseline stays the first
     * event.
     */
    public static class MoveListenerAdapter implements MoveListener {
        @Override
        public boolean canStart(MoveGesture gesture) {
            return true;
        }

        @Override
        public boolean isAccepted(MoveGesture gesture) {
            return false;
        }

        @Override
        public void onFinish(MoveGesture gesture) {
        }
    }

    public MoveGesture(Context targetView, MoveListener listener) {
        super(targetView);
        this.lastDelta = new PointF();
        this.listener = listener;
    }

    /**
     * Type 0 starts a new gesture with a copy of the event as the baseline, so the first
     * updateFromEvent compares the event with its own copy and gets a zero delta. Type 2 only asks
     * canStart again, and other types leave started unchanged.
     */
    @Override
    public void onStartEvent(int type, MotionEvent event) {
        Log.d("aaaaaaaa", "11111");
        switch (type) {
            case 0:
                reset();
                this.lastEvent = MotionEvent.obtain(event);
                this.lastTime = 0;
                Log.d("updateStateByEvent", " " + this.lastEvent);
                updateFromEvent(event);
                break;
            case 2:
                break;
            default:
                return;
        }
        this.started = this.listener.canStart(this);
    }

    /**
     * Types 1 and 3 call onFinish, then reset. Type 2 updates the delta, and the event becomes the
     * baseline only if the span ratio exceeds 0.67 and the listener accepts. For example, spans
     * shrinking from 100 to 60 give 0.6, so the old baseline is kept and the next delta is
     * measured from it again.
     */
    @Override
    public void onActionEvent(int type, MotionEvent event) {
        switch (type) {
            case 1:
            case 3:
                this.listener.onFinish(this);
                reset();
                return;
            case 2:
                break;
            default:
                return;
        }
        updateFromEvent(event);
        if (this.currentSpan / this.startSpan > 0.67f && this.listener.isAccepted(this)) {
            if (this.lastEvent != null) {
                this.lastEvent.recycle();
            }
            this.lastEvent = MotionEvent.obtain(event);
        }
    }

    /**
     * Does nothing until a baseline exists. With equal pointer counts the delta is the difference
     * of the centers, e.g. (20,30) then (25,28) gives (5,-2). Differing counts give zero, so
     * adding or lifting a finger does not make the offset jump.
     */
    @Override
    public void updateFromEvent(MotionEvent event) {
        if (event != null && this.lastEvent != null) {
            super.updateFromEvent(event);
            MotionEvent previousEvent = this.lastEvent;
            Log.d("updateStateByEvent", " " + this.lastEvent);
            this.currentCenter = centerOf(event);
            this.previousCenter = centerOf(previousEvent);
            if (previousEvent.getPointerCount() != event.getPointerCount()) {
                this.lastDelta = zeroDelta;
            } else {
                this.lastDelta = new PointF(this.currentCenter.x - this.previousCenter.x, this.currentCenter.y - this.previousCenter.y);
            }
            this.totalOffset.x += this.lastDelta.x;
            this.totalOffset.y += this.lastDelta.y;
        }
    }

    /**
     * Averages all pointer positions, e.g. (10,20) and (30,40) give (20,30). A null event gives
     * the origin.
     */
    public final PointF centerOf(MotionEvent event) {
        if (event == null) {
            return new PointF(0.0f, 0.0f);
        }
        int pointerCount = event.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int index = 0; index < pointerCount; index++) {
            sumX += event.getX(index);
            sumY += event.getY(index);
        }
        return new PointF(sumX / ((float) pointerCount), sumY / ((float) pointerCount));
    }

    public PointF getLastDelta() {
        return this.lastDelta;
    }

    public float getOffsetX() {
        return this.totalOffset.x;
    }

    public float getOffsetY() {
        return this.totalOffset.y;
    }
}
