/*
 * A single bitmap piece of a flare, placed by a rectangle in reference units and drawn with its
 * own rotation and alpha under a matrix from the owning flare. On first render it fixes its scale
 * from the canvas width. On each draw it maps its rectangle through the flare matrix to find where
 * to translate and rotate the bitmap. The screen size fields come from the flare's setSize and
 * feed that position math.
 */
package flare;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class FlarePart {
	
  public boolean initialized;
  public Bitmap bitmap;
  public Paint paint;
  public Matrix matrix;
  public float rotation;
  public int alpha = 255;
  public int baseAlpha = 255;
  
  public int screenWidth;
  public int screenHeight;
	
  public RectF rect;
  
  public FlarePart(RectF rect, float rotation, int alpha) {
		super();
		matrix = new Matrix();
		paint = new Paint();
		paint.setAntiAlias(true);
		
		initialize(rect, rotation, alpha);
		
  }

	public void scaleToCanvas(int w, int h) {
		if (bitmap != null && !bitmap.isRecycled()) {
			// scale1 reduces to w / REFERENCE_SIZE: a rect 200 units wide over a 100-pixel bitmap
			// on a 400-wide canvas gets an x scale of 2 * 0.5 = 1.
			float refMul = (rect.width() * w) / BaseFlare.REFERENCE_SIZE;
			float scale1 = refMul / rect.width();
			float scale2 = rect.width() / bitmap.getWidth();
			float scale3 = ((rect.height()) / bitmap.getHeight());
			matrix.setScale(scale2 * scale1, scale3 * scale1);
		}
	}
	
	public void draw(Canvas canvas, Matrix m) {
		if (m != null) {
			if (bitmap != null && !bitmap.isRecycled()) {
				// mapRadius multiplies the alpha by the matrix's average scale, so a flare pulled
				// outwards brightens; the result is capped at 255.
				int drawAlpha = (int) m.mapRadius(alpha);
				if (drawAlpha > 255) {
					drawAlpha = 255;
				}
				paint.setAlpha(drawAlpha);
				Matrix m2 = new Matrix(matrix);
				
				float l = (screenWidth * rect.left / BaseFlare.REFERENCE_SIZE);
				float t = (screenHeight * rect.top / BaseFlare.REFERENCE_SIZE);
				float w = (screenWidth * rect.width() / BaseFlare.REFERENCE_SIZE);
				float h = (screenHeight * rect.height() / BaseFlare.REFERENCE_SIZE);
				// Corners in the order top-left, top-right, bottom-right, bottom-left; after
				// mapping, the bitmap is moved to the top-left, and the pivot is halfway between
				// it and the top-right x and bottom-right y.
				float[] dst = new float[] {l, t, l + w, t, l + w, t + h, l, t + h};
				m.mapPoints(dst);
				m2.postTranslate(dst[0], dst[1]);
				m2.postRotate(rotation, (dst[0]+(dst[2]-dst[0])/2f), (dst[1]+(dst[5]-dst[1])/2f));
				
				canvas.drawBitmap(bitmap, m2, paint);
			}
		}
	}
	
	public void render(Canvas canvas, Matrix m) {
		// Scale is computed once, from the first canvas drawn on; a later size change keeps it.
		if (!initialized) {
			scaleToCanvas(canvas.getWidth(), canvas.getHeight());
			initialized = true;
		}
		draw(canvas, m);
	}
	
	public void releaseBitmap() {
		if (bitmap != null && !bitmap.isRecycled()) {
			boolean rec = bitmap.isRecycled();
			bitmap = null;
		}
	}
	
	
	public final void initialize(RectF rect, float rotation, int alpha) {
		this.rect = rect;
		this.alpha = alpha;
		this.baseAlpha = alpha;
		this.rotation = rotation;
	}
	
	public int getAlpha() {
		return alpha;
	}
	public int getBaseAlpha() {
		return baseAlpha;
	}
	public Bitmap getBitmap() {
		return bitmap;
	}
	public float getRotation() {
		return rotation;
	}
	public int getScreenHeight() {
		return screenHeight;
	}
	public int getScreenWidth() {
		return screenWidth;
	}
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
	
	
}
