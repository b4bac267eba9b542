/*
 * Single-method callback that is handed a Bitmap.
 */
package flare;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onBitmap(Bitmap bitmap);
}
