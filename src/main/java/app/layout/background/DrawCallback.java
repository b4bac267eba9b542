/*
 * Declares a callback that draws content onto a Canvas and receives size changes.
 */
package app.layout.background;

import android.graphics.Canvas;

public interface DrawCallback {
    void drawContent(Canvas canvas);

    void onSizeChanged(int width, int height);
}
