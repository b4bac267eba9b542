package effectfilters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import imagefilter.ImageFilter;

/**
 * Darkens toward the edges like GPUImage's vignette: with the distance from the centre measured
 * in picture widths and heights, darkening starts at value and is full at END. value END (0.75)
 * gives no vignette, since the corners lie at about 0.71; smaller values darken more.
 */
public class VignetteFilter extends ImageFilter {

    public static final float END = 0.75f;

    public float value = END;

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public void draw(Canvas canvas, Bitmap source) {
        super.draw(canvas, source);
        if (value >= END) return;
        float start = Math.max(0f, value);
        float[] stops = new float[6];
        int[] colors = new int[6];
        for (int i = 0; i < 6; i++) {
            float t = i / 5f;
            float x = t * t * (3 - 2 * t);
            stops[i] = (start + (END - start) * t) / END;
            colors[i] = Color.argb(Math.round(255 * x), 0, 0, 0);
        }
        stops[0] = Math.min(stops[0], 0.9999f);
        RadialGradient gradient = new RadialGradient(0.5f, 0.5f, END, colors, stops, Shader.TileMode.CLAMP);
        Matrix local = new Matrix();
        local.setScale(source.getWidth(), source.getHeight());
        gradient.setLocalMatrix(local);
        Paint paint = new Paint();
        paint.setShader(gradient);
        canvas.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
    }
}
