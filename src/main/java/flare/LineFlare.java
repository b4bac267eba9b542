/*
 * A flare whose parts rotate together about the offset-shifted center by an accumulated angle,
 * while a separate head part is drawn at the touch point. The rotation is kept in a field and
 * applied to the canvas, not folded into the matrix. Scaling only stretches the vertical axis.
 */
package flare;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

public class LineFlare extends BaseFlare {
	public HeadFlare head;
	public float rotation;
	
	
	
	public void recycle() {
		for (FlarePart p : parts) {
			p.releaseBitmap();
		}
		if (head != null) {
			head.releaseBitmap();
		}
	}
	
	public void drawContent(Canvas canvas) {
		// The rotation is applied inside a saved layer and undone before the head is drawn, so the
		// head itself is not rotated.
		int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		canvas.rotate(rotation, (canvas.getWidth() / 2 + offset.x), (canvas.getHeight() / 2 + offset.y));  
		for (FlarePart part : parts) {
    		Matrix m = new Matrix(matrix);
			m.postTranslate(offset.x, offset.y);
    		part.render(canvas, m);
    	}
		canvas.restoreToCount(sc);
		if (head != null) {
			
			HeadFlare shadowHead;
			if (multiTouch) {
				shadowHead = head;
				shadowHead.setPosition(new PointF(touch.x + offset.x, touch.y + offset.y));
			}
			else {
				shadowHead = head;
			}
			// Whichever branch ran, the head ends up sharing the touch PointF, so later touch
			// updates move it without another call.
			shadowHead.setPosition(touch);
			shadowHead.render(canvas, matrix);
		
		}
	}
	
	public void setSize(int w, int h) {
		super.setSize(w, h);
		if (head != null) {
			head.setScreenWidth(w);
			head.setScreenHeight(h);
		}
	}
	@Override
	public void setAlphaPercent(int percent) {
		super.setAlphaPercent(percent);
		if (head != null) {
			int a = (int) (percent * head.getBaseAlpha() / 100f);
			head.setAlpha(a);
		}
	}
	@Override
	public void rotateAround(float degree, float px, float py) {
		// Subtracting matches the negated matrix rotation that DiscreteFlare uses.
		rotation -=degree;
		
	}

	@Override
	public void scale(float x, float y) {
		matrix.postScale(x, y);
	}

	@Override
	public void scaleAround(float x, float y, float px, float py) {
		matrix.postScale(1, y,py, py);
	}

	@Override
	public void handleTouch(MotionEvent event) {
		super.handleTouch(event);
		
	}

	

	public HeadFlare getHead() {
		return head;
	}

	public void setHead(HeadFlare head) {
		this.head = head;
	}

}
