package callback;

import android.graphics.Bitmap;

/**
 * Receives a filtered bitmap.
 */
public interface ResultListener {
    void onResult(Bitmap bitmap);
}
