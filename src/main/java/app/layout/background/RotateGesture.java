/*
 * Reports rotation in degrees from the current and previous x/y values inherited from
 * PointerGesture. The rotating flag, recomputed by checkRotating, holds back canStart and onFinish
 * while it is true. Moves re-baseline under the same span-and-isAccepted rule used for drags.
 * reset also clears the flag, so each restart begins not rotating.
 */
package app.layout.background;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGesture extends PointerGesture {
    public final RotateListener listener;
    public boolean rotating;

    public interface RotateListener {
        boolean canStart(RotateGesture rotateGesture);

        boolean isAccepted(RotateGesture rotateGesture);

        void onFinish(RotateGesture rotateGesture);
    }

    public static class RotateListenerAdapter implements RotateListener {
        @Override
        public boolean canStart(RotateGesture rotateGesture) {
            return true;
        }

        @Override
        public boolean isAccepted(RotateGesture rotateGesture) {
            return false;
        }

        @Override
        public void onFinish(RotateGesture rotateGesture) {
        }
    }

    public RotateGesture(Context targetView, RotateListener listener) {
        super(targetView);
        this.listener = listener;
    }

    @Override
    public void onStartEvent(int type, MotionEvent event) {
        switch (type) {
            case 2:
                // canStart is called only at the moment rotating drops from true to false. The
                // assignment inside the condition stores the new value.
                if (this.rotating && !(this.rotating = checkRotating(event))) {
                    this.started = this.listener.canStart(this);
                }
                return;
            case 5:
                break;
            default:
                return;
        }
        // Type 5 restarts tracking from a copy of this event. reset clears rotating,
        // which is then recomputed below.
        reset();
        this.lastEvent = MotionEvent.obtain(event);
        this.lastTime = 0;
        updateFromEvent(event);
        this.rotating = checkRotating(event);
        if (!this.rotating) {
            this.started = this.listener.canStart(this);
        }
    }

    /**
     * Type 2 re-baselines when the span ratio exceeds 0.67 and the listener accepts. Type 6
     * applies its event before onFinish so the listener sees the final values, while type 3 does
     * not. Both skip onFinish while rotating and then reset.
     */
    @Override
    public void onActionEvent(int type, MotionEvent event) {
        switch (type) {
            case 2:
                updateFromEvent(event);
                if (this.currentSpan / this.startSpan > 0.67f && this.listener.isAccepted(this)) {
                    this.lastEvent.recycle();
                    this.lastEvent = MotionEvent.obtain(event);
                }
                break;
            case 3:
                if (!this.rotating) {
                    this.listener.onFinish(this);
                }
                reset();
                break;
            case 6:
                updateFromEvent(event);
                if (!this.rotating) {
                    this.listener.onFinish(this);
                }
                reset();
                break;
            default:
                return;
        }
    }

    @Override
    public void reset() {
        super.reset();
        this.rotating = false;
    }

    /**
     * Subtracts the atan2 angle of (previousX, previousY) from that of (currentX, currentY) and
     * converts to degrees. For example, previous (1,0) is 0 and current (0,1) is 90, giving 90.
     * The result is not wrapped, so it can lie anywhere between -360 and 360.
     */
    public float getAngle() {
        return (float) ((180.0d * (Math.atan2(((double) this.currentY), ((double) this.currentX)) - Math.atan2(((double) this.previousY), ((double) this.previousX)))) / 3.141592653589793d);
    }
}
