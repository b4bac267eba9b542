/*
 * Holds the transform state shared by a flare effect: a matrix that accumulates rotation and
 * scale, a drag offset and the touch point, while subclasses draw the part list. setSize must run
 * before any pointer update, because it creates the center and the starting radius that
 * updatePointer divides by. Single-finger moves turn the pointer's position relative to the center
 * into a rotation and a scale on the matrix. A second finger switches moves to dragging the offset
 * instead.
 */
package flare;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * @note: referenceSize used as a base to scale flare bitmap
 * */
public abstract class BaseFlare {
	public final static float REFERENCE_SIZE = 800;
	public Matrix matrix;
	public List<FlarePart> parts;
	public PointF center;
	public double angle;
	public float width;
	public float height;
	public PointF touch = new PointF();
	public PointF prevTouch;
	public boolean multiTouch;
	public PointF offset = new PointF();
	/**
	 * Stays -1 until setSize sets it to the half-diagonal; updatePointer scales by the ratio of
	 * the new distance to this value.
	 */
	public double radius = -1;
	
	
	public BaseFlare() {
		super();
		matrix = new Matrix(); 
		parts = new ArrayList<FlarePart>();
	}
	
	public void addPart(FlarePart part) {
		if (parts != null && part != null) {
			parts.add(part);
		}
	}
	public void recycle() {
		for (FlarePart p : parts) {
			p.releaseBitmap();
		}
	}
	public void draw(Canvas canvas) {
		
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		drawContent(canvas);
		
	}
	public abstract void drawContent(Canvas canvas);
	
	public void setSize(int w, int h) {
		center = new PointF();
		width = w;
		center.x = width/2f;
		height = h;
		center.y = height/2f;
		// Half-diagonal: for an 800x600 view the center is (400,300) and the radius is 500.
		radius = Math.sqrt(center.x * center.x + center.y * center.y);
		for (FlarePart p : parts) {
			p.setScreenWidth(w);
			p.setScreenHeight(h);
		}
	}
	public final void updatePointer(float x, float y) {
		double dx = x - offset.x - center.x;
		double dy = y - offset.y - center.y;
		// atan only covers -90..90, so adding or subtracting 90 by the sign of dx spreads the
		// result over a full turn, with 0 meaning straight up; the matrix is then rotated by the
		// change from the previous angle.
		double newAngle = Math.toDegrees(Math.atan(dy / dx));
		if (dx > 0) {
			newAngle += 90;
		} else {
			newAngle -= 90;
		}
		rotateAround((float) (angle - newAngle), width / 2f, height / 2f);
		angle = newAngle;
		double rdx = dx * (width / REFERENCE_SIZE);
		// height / (REFERENCE_SIZE*height/width) equals width/REFERENCE_SIZE, so both axes use the
		// same factor; at width 800 the factor is 1, and a pointer 250 from the center after a
		// radius of 500 gives kof 0.5.
		double rdy = dy * (height / (REFERENCE_SIZE*height/width));

		double newRadius = Math.sqrt(rdx * rdx + rdy * rdy);
		float kof = (float) (newRadius / radius);

		scaleAround(kof, kof, width / 2f, height / 2f);

		radius = newRadius;
	}
	public void setAlphaPercent(int percent) {
		
		for (FlarePart p: parts) {
			// Scales from the part's parsed alpha, not its current one, so repeated calls don't
			// compound: 50 percent of 200 gives 100.
			int a = (int) (percent * p.getBaseAlpha() / 100f);
			p.setAlpha(a);
		}
	}
	public void setTouchPoint(float px, float py) {
		touch.set(px, py);
		updatePointer(touch.x, touch.y);
	}
	
	public void handleTouch(MotionEvent event) {
		try {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_MOVE:
				if (!multiTouch) {
					touch.set(event.getX(), event.getY());
					updatePointer(touch.x, touch.y);
				}
				else  {
					// The first move after a second finger goes down only records the first
					// pointer; later moves shift both offset and touch by its change.
					if (prevTouch == null) {
						prevTouch = new PointF(event.getX(0), event.getY(0));
					}
					else {
						offset.x += event.getX(0) - prevTouch.x;
						offset.y += event.getY(0) - prevTouch.y;
						touch.x += event.getX(0) - prevTouch.x;
						touch.y += event.getY(0) - prevTouch.y;
						prevTouch.set(event.getX(0), event.getY(0));
					}
					
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				multiTouch = true;
				prevTouch = null;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				multiTouch = false;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PointF getOffset() {
		return offset;
	}

	public void setOffset(PointF offset) {
		this.offset = offset;
	}

	public void rotate(float degree) {
		matrix.postRotate(degree);
	}
	public void rotateAround(float degree, float px, float py) {
		matrix.postRotate(degree, px, py);
	}

	public void scale(float x, float y) {
		matrix.postScale(x, y);
	}

	
	public void scaleAround(float x, float y, float px, float py) {
		matrix.postScale(x, y, px, py);
	}
}
