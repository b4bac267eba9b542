/*
 * Composes a background image from BackgroundParams on one canvas, with each later layer drawn
 * over the earlier ones. Colour strings go through Color.parseColor, and layer names are loaded as
 * asset bitmaps through loadAsset.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;

import app.util2.BitmapUtils;
import background.BackgroundParams;

public class ImageRenderer {

    /**
     * Draws the layers of params into a new width x height bitmap, in this order: gradient,
     * pattern (tinted), resourceName, shadow, overlay. A height of 0 gives a square, as
     * FramesViewProcess draws it. A null paint uses a plain filtering paint.
     */
    public static Bitmap render(Context context, int width, int height, BackgroundParams params, Paint paint) {
        if (height == 0) height = width;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect bounds = new Rect(0, 0, width, height);
        // The gradient and pattern layers below draw with copies of this paint, so their shaders
        // and colour filter neither reach the bitmap layers nor alter a caller's paint.
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        }

        // The gradient is drawn only when both start and end colours are set; a centre colour
        // alone is ignored.
        if (params.startColor != null && params.endColor != null) {
            // With null positions the colours are spread evenly: two colours sit at 0 and 1, three
            // at 0, 0.5 and 1.
            int[] colors = params.centerColor != null
                    ? new int[]{Color.parseColor(params.startColor), Color.parseColor(params.centerColor), Color.parseColor(params.endColor)}
                    : new int[]{Color.parseColor(params.startColor), Color.parseColor(params.endColor)};
            Paint gradient = new Paint(paint);
            // Runs left to right across the full width, and CLAMP holds the end colours beyond it.
            gradient.setShader(new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(bounds, gradient);
        }

        Bitmap pattern = loadAsset(context, params.pattern);
        if (pattern != null) {
            Paint tiled = new Paint(paint);
            tiled.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            if (params.tint != null) {
                // MULTIPLY tints the pattern: white pixels take the tint colour and darker pixels
                // darken it further.
                tiled.setColorFilter(new PorterDuffColorFilter(Color.parseColor(params.tint), PorterDuff.Mode.MULTIPLY));
            }
            canvas.drawRect(bounds, tiled);
        }

        // Null names give no bitmap and are skipped, so any of these three layers may be absent.
        for (String layer : new String[]{params.resourceName, params.shadow, params.overlay}) {
            Bitmap bitmap = loadAsset(context, layer);
            if (bitmap != null) {
                // A null source rectangle stretches the whole bitmap to the full bounds, whatever
                // its aspect ratio.
                canvas.drawBitmap(bitmap, null, bounds, paint);
                bitmap.recycle();
            }
        }
        return result;
    }

    private static Bitmap loadAsset(Context context, String path) {
        return path == null ? null : BitmapUtils.loadAssetBitmap(context.getResources(), path);
    }
}
