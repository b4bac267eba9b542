package surface;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import renderer.FilterRenderer;

/**
 * Off-screen frame of a fixed size (GPUImage's pixel buffer): getBitmap draws one frame with the
 * renderer and returns it.
 */
public class OffscreenBuffer {

    public final int width;
    public final int height;
    public FilterRenderer renderer;

    public OffscreenBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        renderer.drawFrame(new Canvas(frame));
        return frame;
    }

    public void release() {
        renderer = null;
    }
}
