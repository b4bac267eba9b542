/*
 * A flare part drawn centred on a movable position instead of its rectangle; it ignores the flare
 * matrix except for requiring it to be non-null.
 */
package flare;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public class HeadFlare extends FlarePart {

	public PointF position;

	public HeadFlare(RectF rect, float rotation, int alpha) {
		super(rect, rotation, alpha);
		
	}

	public PointF getPosition() {
		return position;
	}

	public void setPosition(PointF position) {
		this.position = position;
	}

	@Override
	public void draw(Canvas canvas, Matrix m) {
		if (m != null) {
			if (bitmap != null && !bitmap.isRecycled()) {
				paint.setAlpha(alpha);
				paint.setAntiAlias(true);
				Matrix m2 = new Matrix(matrix);
				// Mapping the bitmap's size through the scale gives its drawn width and height, so
				// halving them centres the bitmap on position, which must be set before drawing.
				float[] dst = new float[] {bitmap.getWidth(), bitmap.getHeight()};
				m2.mapPoints(dst);
				m2.postTranslate(position.x  - dst[0]/2f, position.y  - dst[1]/2f);
				
				m2.postRotate(rotation, position.x, position.y);
				
				canvas.drawBitmap(bitmap, m2, paint);
			}
		}
	}
	
	

}
