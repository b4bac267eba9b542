/*
 * Draws each part through a copy of the shared matrix shifted by the drag offset, and rotates the
 * matrix opposite to the base class.
 */
package flare;

import android.graphics.Canvas;
import android.graphics.Matrix;

public class DiscreteFlare extends BaseFlare {
    
    @Override
	public void drawContent(Canvas canvas) {
    	
    	for (FlarePart part : parts) {
    		Matrix m = new Matrix(matrix);
			m.postTranslate(offset.x, offset.y);
    		part.render(canvas, m);
    	}
	}

	@Override
	public void rotateAround(float degree, float px, float py) {
		matrix.postRotate(-degree, px, py);
	}
}
