package app.layout.background;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of the gesture detectors. Until a gesture has started, events go to onStartEvent; after
 * that to onActionEvent. lastEvent is the reference event the current one is measured against;
 * currentSpan and startSpan are the pressures of the current and the reference event.
 */
public abstract class TouchGesture {
    public final Context context;
    public boolean started;
    public MotionEvent lastEvent;
    public MotionEvent currentEvent;
    public float currentSpan;
    public float startSpan;
    public long lastTime;

    public TouchGesture(Context context) {
        this.context = context;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int type = event.getAction() & MotionEvent.ACTION_MASK;
        if (!started) {
            onStartEvent(type, event);
        } else {
            onActionEvent(type, event);
        }
        return true;
    }

    public abstract void onStartEvent(int type, MotionEvent event);

    public abstract void onActionEvent(int type, MotionEvent event);

    public void updateFromEvent(MotionEvent event) {
        MotionEvent previous = lastEvent;
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        currentEvent = MotionEvent.obtain(event);
        lastTime = event.getEventTime() - previous.getEventTime();
        currentSpan = event.getPressure(event.getActionIndex());
        startSpan = previous.getPressure(previous.getActionIndex());
    }

    public void reset() {
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        started = false;
    }
}
