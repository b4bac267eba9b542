/*
 * Holds a bitmap with a transform matrix and paints it on a Canvas in one of three ways: as a
 * lazily built shadow bitmap, with a plain stroked outline, or inside a frame of four corner
 * bitmaps and four tiled edge strips taken from a BackgroundLayout. setImage fits the bitmap to
 * the view bounds. setAssets loads the frame pieces, derives a common scale and tiles each edge to
 * the width and height fields. draw picks the style from useCachedBorder, resources and
 * renderMode. The frame strips and cachedBorder are built ahead and reused on every draw, so
 * image, width and height must be set before setAssets.
 */
package app.layout.background;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public class Sticker {
    public static final int MODE_NORMAL = 1;
    public static final int MODE_TILED = 2;
    /**
     * Side length of the box, padding included, that computeScale fits the image into. It is
     * shared by all instances.
     */
    public static int maxSize = 1250;
    public Bitmap topEdge;
    public Bitmap topEdgeTiled;
    public float topEdgeWidth;
    public Paint cornerPaint;
    public Bitmap topRightCorner;
    public float topRightHeight;
    public float topRightWidth;
    public Bitmap sourceBitmap;
    public Paint bitmapPaint;
    public Matrix matrix;
    /**
     * Frame pieces are drawn only when this equals MODE_NORMAL.
     */
    public int renderMode;
    public boolean enabled;
    public BlurMaskFilter shadowFilter;

    /**
     * When fixedSize is true, getImageWidth and getImageHeight report fixedWidth and fixedHeight
     * instead of the image size. Every constructor leaves it false.
     */
    public boolean fixedSize;
    public int fixedHeight;
    public int fixedWidth;

    public boolean borderVisible;
    /**
     * When useCachedBorder is true, draw paints cachedBorder, a shadowed copy of image built on
     * first use. cachedBorder can be image itself, so every release checks for that before
     * recycling.
     */
    public boolean useCachedBorder;
    public Bitmap cachedBorder;
    public Paint borderPaint;
    /**
     * setSourceBitmap sets this to 0, and resetSource sets it to the caller's value.
     */
    public int state;
    /**
     * Bounds that setImage fits a non-enabled image into. A value of zero or less removes the
     * limit on that axis.
     */
    public int viewHeight;
    public int viewWidth;
    public Bitmap leftEdge;
    public Bitmap leftEdgeTiled;
    public float leftEdgeWidth;
    public float leftEdgeHeight;
    /**
     * height and width give the frame size that the edge strips are tiled to. No method here
     * assigns them, so callers must set them before setAssets.
     */
    public float height;
    public int topLeftWidth;
    public int topLeftHeight;
    public Bitmap topLeftCorner;
    public Bitmap image;
    /**
     * Source of the frame pieces. When null, draw uses the plain outline instead of the frame.
     */
    public BackgroundLayout resources;
    public float bottomLeftHeight;
    public float bottomLeftWidth;
    /**
     * Inverse of computeScale, applied to every corner and edge piece; e.g. 0.5 turns a 100-pixel
     * corner into 50.
     */
    public float scale;
    public float topEdgeHeight;
    /**
     * Reused by every tiling call, and each call points it at the new strip bitmap.
     */
    public Canvas tileCanvas;
    public Bitmap bottomLeftCorner;
    public Bitmap bottomEdge;
    public Bitmap bottomEdgeTiled;
    public float bottomRightWidth;
    public Bitmap bottomRightCorner;
    public Bitmap rightEdge;
    public Bitmap rightEdgeTiled;
    public float rightEdgeWidth;
    public float rightEdgeHeight;
    public float bottomEdgeWidth;
    public float bottomEdgeHeight;
    public float borderWidth;
    public int borderColor;
    public int shadowColor;
    public Paint shadowPaint;
    /**
     * Scratch matrix for placing frame pieces. drawCorners resets it from the position matrix
     * before each piece.
     */
    public Matrix tempMatrix;
    public float bottomRightHeight;
    public int tag;
    public float width;
    public float spacing;
    public int alpha;
    public float paddingLeft;
    public float paddingTop;

    /**
     * Creates cornerPaint, tempMatrix and tileCanvas, which frame tiling and drawing need, and
     * uses size for both view bounds.
     */
    public Sticker(int mode, int size) {
        this.tag = -1;
        this.alpha = 255;
        this.matrix = new Matrix();
        this.bitmapPaint = new Paint();
        this.fixedSize = false;
        this.state = 0;
        this.enabled = false;
        this.borderVisible = true;
        this.useCachedBorder = false;
        this.shadowColor = Color.BLACK;
        this.borderPaint = new Paint();
        this.shadowFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.OUTER);
        this.shadowPaint = new Paint();
        this.renderMode = mode;
        this.bitmapPaint.setDither(true);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setAntiAlias(true);
        this.viewWidth = size;
        this.viewHeight = size;
        this.cornerPaint = new Paint();
        this.tempMatrix = new Matrix();
        this.tileCanvas = new Canvas();
    }

    /**
     * Leaves viewHeight at 0, so setImage limits only the width. It stores fixedWidth and
     * fixedHeight without turning on fixedSize. cornerPaint, tempMatrix and tileCanvas stay null,
     * so this instance cannot tile or draw a frame, and renderMode -1 keeps draw off the frame
     * path.
     */
    public Sticker(int viewWidth, int fixedWidth, int fixedHeight) {
        this.tag = -1;
        this.renderMode = -1;
        this.alpha = 255;
        this.matrix = new Matrix();
        this.bitmapPaint = new Paint();
        this.fixedSize = false;
        this.state = 0;
        this.enabled = false;
        this.borderVisible = true;
        this.useCachedBorder = false;
        this.shadowColor = Color.BLACK;
        this.borderPaint = new Paint();
        this.shadowFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.OUTER);
        this.shadowPaint = new Paint();
        this.bitmapPaint.setDither(true);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setAntiAlias(true);
        this.viewWidth = viewWidth;
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
    }

    /**
     * The enabled and tag arguments replace the defaults set just above. renderMode -1 means draw
     * never paints the frame, and cornerPaint, tempMatrix and tileCanvas are not created.
     */
    public Sticker(int viewWidth, int viewHeight, boolean enabled, int tag) {
        this.tag = -1;
        this.renderMode = -1;
        this.alpha = 255;
        this.matrix = new Matrix();
        this.bitmapPaint = new Paint();
        this.fixedSize = false;
        this.state = 0;
        this.enabled = false;
        this.borderVisible = true;
        this.useCachedBorder = false;
        this.shadowColor = Color.BLACK;
        this.borderPaint = new Paint();
        this.shadowFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.OUTER);
        this.shadowPaint = new Paint();
        this.bitmapPaint.setDither(true);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setAntiAlias(true);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.enabled = enabled;
        this.borderVisible = true;
        this.tag = tag;
    }

    /**
     * View bounds stay 0, so setImage keeps any bitmap unscaled. Unlike the other constructors,
     * this one sets no dither, filter or anti-alias flags on bitmapPaint.
     */
    public Sticker(boolean enabled, int tag) {
        this.tag = -1;
        this.alpha = 255;
        this.matrix = new Matrix();
        this.bitmapPaint = new Paint();
        this.fixedSize = false;
        this.state = 0;
        this.enabled = false;
        this.borderVisible = true;
        this.useCachedBorder = false;
        this.shadowColor = Color.BLACK;
        this.borderPaint = new Paint();
        this.shadowFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.OUTER);
        this.shadowPaint = new Paint();
        this.renderMode = MODE_NORMAL;
        this.enabled = enabled;
        this.borderVisible = true;
        this.tag = tag;
        this.cornerPaint = new Paint();
        this.tempMatrix = new Matrix();
        this.tileCanvas = new Canvas();
        Log.d("loadBitmapfromAsset ", "22222222");
    }

    /**
     * bitmapPaint carries the alpha to the image and the cached shadow. Frame pieces use
     * cornerPaint or no paint, so the alpha does not affect them.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        this.bitmapPaint.setAlpha(alpha);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public int getState() {
        return this.state;
    }

    public Bitmap getImage() {
        return this.image;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isBorderVisible() {
        return this.borderVisible;
    }

    public void setBorderVisible(boolean visible) {
        this.borderVisible = visible;
    }

    /**
     * Resets state to 0. The previous source bitmap is replaced without being recycled.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        this.state = 0;
        this.sourceBitmap = bitmap;
    }

    /**
     * Null or recycled bitmaps are ignored. Any cached shadow is dropped. When enabled, the bitmap
     * is taken as is; otherwise the bitmap is fitted to the view bounds.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            clearBorderCache();
            if (this.enabled) {
                Log.d("bmpsticker ", "2222222 " + bitmap);
                this.image = bitmap;
            } else if ((this.viewWidth <= 0 || bitmap.getWidth() < this.viewWidth) && (this.viewHeight <= 0 || bitmap.getHeight() < this.viewHeight)) {
                Log.d("bmpsticker ", "44444 " + bitmap);
                this.image = bitmap;
            } else {
                // The factor is the larger bitmap-to-view ratio, and it is at least 1 here because
                // this branch runs only when a bounded axis is reached. View 1000x1000 with a
                // 2000x1500 bitmap gives max(2, 1.5) = 2 and a 1000x750 copy. A 1200x500 bitmap
                // gives 1.2 and 1000x416, because both axes must be below the bounds to skip
                // scaling.
                float r = this.viewWidth > 0 ? ((float) bitmap.getWidth()) / ((float) this.viewWidth) : 0.0f;
                r = Math.max(r, this.viewHeight > 0 ? ((float) bitmap.getHeight()) / ((float) this.viewHeight) : 0.0f);
                Bitmap copy = Bitmap.createScaledBitmap(bitmap, (int) (((float) bitmap.getWidth()) / r), (int) (((float) bitmap.getHeight()) / r), false);
                // createScaledBitmap returns the source itself when the size is unchanged (ratio
                // exactly 1). Only a distinct source is recycled, which leaves the caller's bitmap
                // unusable after scaling.
                if (bitmap != copy) {
                    bitmap.recycle();
                }
                this.image = copy;
                Log.d("bmpsticker ", "333333 " + bitmap);
            }
        }
    }

    /**
     * Recycles and drops the source bitmap, then records newState. If recycling throws, the
     * exception is printed and the state still changes.
     */
    public void resetSource(int newState) {
        try {
            if (!(this.sourceBitmap == null || this.sourceBitmap.isRecycled())) {
                this.sourceBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.sourceBitmap = null;
        this.state = newState;
    }

    /**
     * Recycles the cache only if it is distinct from image and still live. In every other case the
     * reference is left in place.
     */
    public void clearBorderCache() {
        if (!(this.cachedBorder == null || this.cachedBorder == this.image || this.cachedBorder.isRecycled())) {
            this.cachedBorder.recycle();
            this.cachedBorder = null;
        }
    }

    public boolean isCachedBorder() {
        return this.useCachedBorder;
    }

    /**
     * Disabling always drops the reference, recycling it unless it is image or already recycled.
     * Enabling keeps any existing cache.
     */
    public void setCachedBorderEnabled(boolean useCachedBorder) {
        this.useCachedBorder = useCachedBorder;
        if (!useCachedBorder) {
            if (this.cachedBorder != null && this.cachedBorder != this.image && !this.cachedBorder.isRecycled()) {
                this.cachedBorder.recycle();
            }
            this.cachedBorder = null;
        }
    }

    /**
     * The cache is dropped when disabling or when the color changes, so the next draw rebuilds the
     * shadow in the new color. The comparison uses the old shadowColor because the new one is
     * stored last.
     */
    public void setCachedBorderWithColor(boolean useCachedBorder, int color) {
        this.useCachedBorder = useCachedBorder;
        if (!useCachedBorder || (useCachedBorder && this.shadowColor != color)) {
            if (!(this.cachedBorder == null || this.cachedBorder == this.image || this.cachedBorder.isRecycled())) {
                this.cachedBorder.recycle();
            }
            this.cachedBorder = null;
        }
        this.shadowColor = color;
    }

    public int getTag() {
        return this.tag;
    }

    /**
     * Builds a strip 20 pixels wider than width by repeating bitmap every tileWidth pixels.
     * tileWidth and height must be at least 1, or the division or Bitmap.createBitmap fails. Width
     * 250 and tileWidth 100 give count 2, so tiles land at 0, 100 and 200, and the last is cut at
     * 270. A width under one tile stretches the bitmap over width + tileWidth pixels, also cut at
     * the strip edge. Width 0 returns null.
     */
    public final Bitmap tileHorizontal(Bitmap bitmap, int width, int tileWidth, int height) {
        Bitmap newBitmap = null;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        int count = width / tileWidth;
        int n = width % tileWidth != 0 ? width + tileWidth : width;
        if (n <= 0) {
            if (width <= 0) {
                return newBitmap;
            }
            n = width;
        }
        newBitmap = Bitmap.createBitmap(20 + width, height, Bitmap.Config.ARGB_8888);
        this.tileCanvas.setBitmap(newBitmap);
        RectF from;
        int i;
        if (count == 0) {
            this.tileCanvas.drawBitmap(bitmap, null, new Rect(0, 0, n, height), paint);
        } else {
            from = new RectF(0.0f, 0.0f, (float) tileWidth, (float) height);
            Log.d("TileBitmapHorizon", " " + tileWidth);
            for (i = 0; i <= count; i++) {
                Log.d("detailWidth ", " " + from.right);
                this.tileCanvas.drawBitmap(bitmap, null, from, paint);
                from.right += (float) tileWidth;
                from.left += (float) tileWidth;
            }
        }
        return newBitmap;
    }

    /**
     * Works like tileHorizontal, but the strip height is rounded up by a whole tile when height is
     * not a multiple. Height 250 with tileHeight 100 gives a 350-pixel strip with tiles at 0, 100
     * and 200, leaving the bottom 50 empty. A height under one tile, e.g. 60, stretches one copy
     * over all 160 pixels. Height 0 returns null.
     */
    public final Bitmap tileVertical(Bitmap bitmap, int height, int width, int tileHeight) {
        int n;
        int count = height / tileHeight;
        if (height % tileHeight != 0) {
            n = height + tileHeight;
        } else {
            n = height;
        }
        if (n <= 0) {
            if (height <= 0) {
                return null;
            }
        } else {
            height = n;
        }
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.tileCanvas.setBitmap(newBitmap);
        int i;
        if (count == 0) {
            this.tileCanvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
        } else {
            RectF from = new RectF(0.0f, 0.0f, (float) width, (float) tileHeight);
            for (i = 0; i <= count; i++) {
                this.tileCanvas.drawBitmap(bitmap, null, from, null);
                from.top += (float) tileHeight;
                from.bottom += (float) tileHeight;
            }
        }
        return newBitmap;
    }

    /**
     * Order matters: the corner bitmaps must be loaded before computeCornerSizes, and the edge
     * builders read scale and the corner sizes it produces. A null resources only clears the
     * field, which switches draw to the plain outline.
     */
    public void setAssets(BackgroundLayout resources) {
        Log.d("loadBitmapfromAsset", " 1111111");
        this.resources = resources;
        if (resources != null) {
            loadBitmaps();
            computeCornerSizes();
            buildLeftEdge();
            buildTopEdge();
            buildRightEdge();
            buildBottomEdge();
        }
    }

    /**
     * Needs a non-null image. Top-left sizes are rounded to whole pixels with roundScaled, while
     * the others stay fractional.
     */
    public final void computeCornerSizes() {
        this.scale = 1.0f / computeScale(this.image.getWidth(), this.image.getHeight(), this.resources);
        this.topLeftWidth = roundScaled(this.topLeftCorner.getWidth(), this.scale);
        this.topLeftHeight = roundScaled(this.topLeftCorner.getHeight(), this.scale);
        this.bottomLeftWidth = scaleDimension(this.bottomLeftCorner.getWidth(), this.scale);
        this.bottomLeftHeight = scaleDimension(this.bottomLeftCorner.getHeight(), this.scale);
        this.bottomRightWidth = scaleDimension(this.bottomRightCorner.getWidth(), this.scale);
        this.bottomRightHeight = scaleDimension(this.bottomRightCorner.getHeight(), this.scale);
        this.topRightWidth = scaleDimension(this.topRightCorner.getWidth(), this.scale);
        this.topRightHeight = scaleDimension(this.topRightCorner.getHeight(), this.scale);
    }

    /**
     * Each piece takes the getter shown, whatever its name. The field it is stored in decides
     * where drawCorners places it.
     */
    public final void loadBitmaps() {
        this.topLeftCorner = this.resources.getRightBitmap();
        this.bottomLeftCorner = this.resources.getLeftBitmap();
        this.topRightCorner = this.resources.getLowerBitmap();
        this.bottomRightCorner = this.resources.getMiddleBitmap();
        this.leftEdge = this.resources.getBottomBitmap();
        this.topEdge = this.resources.getTopBitmap();
        this.rightEdge = this.resources.getUpperBitmap();
        this.bottomEdge = this.resources.getNormalBitmap();
    }

    /**
     * Returns the smaller of the two axis ratios between the padded maxSize box and the image, so
     * the image scaled by it fits both axes. maxSize 1250 with 25 padding per side leaves 1200. A
     * 600x400 image gives ratios 2 and 3, so the result is 2, and computeCornerSizes stores scale
     * 0.5.
     */
    public float computeScale(int width, int height, BackgroundLayout resources) {
        float tmpScale2 = ((float) (maxSize - resources.getPaddingLeft() - resources.getPaddingRight())) / ((float) width);
        float tmpScale3 = ((float) (maxSize - resources.getPaddingTop() - resources.getPaddingBottom())) / ((float) height);
        float n = tmpScale2;
        if (!(n < tmpScale3)) {
            n = tmpScale3;
        }
        return n;
    }

    public final float scaleDimension(int dimension, float scale) {
        return ((float) dimension) * scale;
    }

    /**
     * Rounds half up for non-negative products: 25 * 0.5 = 12.5 gives 13, while 7.4 gives 7.
     */
    public static int roundScaled(int dimension, float scale) {
        float scaled = dimension * scale;
        int rounded = (int) scaled;
        if (Math.abs(scaled - rounded) >= 0.5f) {
            rounded++;
        }
        return rounded;
    }

    /**
     * Corners overlap the image by 60% of their size because drawCorners shifts them out by 40%,
     * so the strip spans the gap between those overlaps. Width 500 with 50-pixel corners gives 500
     * - 30 - 30 = 440. If that is not positive, the full corner sizes are subtracted instead, with
     * a minimum of 1.
     */
    public final void buildTopEdge() {
        this.topEdgeHeight = scaleDimension(this.topEdge.getHeight(), this.scale);
        this.topEdgeWidth = scaleDimension(this.topEdge.getWidth(), this.scale);
        int newW = (int) (this.width - ((((float) this.topLeftWidth) / 10.0f) * 6.0f) - ((this.topRightWidth / 10.0f) * 6.0f));
        if (newW > 0) {
            // The (int) casts drop fractions. The tile width is kept at least one pixel so
            // tileHorizontal never divides by zero.
            this.topEdgeTiled = tileHorizontal(this.topEdge, newW, Math.max(1, (int) this.topEdgeWidth), (int) this.topEdgeHeight);
        } else {
            this.topEdgeTiled = tileHorizontal(this.topEdge, Math.max(1, (int) ((this.width - ((float) this.topLeftWidth)) - this.topRightWidth)), Math.max(1, (int) this.topEdgeWidth), (int) this.topEdgeHeight);
        }
    }

    /**
     * Same rule as buildTopEdge, applied to the height and the left corners. In the fallback a
     * negative length is raised to 1.
     */
    public final void buildLeftEdge() {
        this.leftEdgeWidth = scaleDimension(this.leftEdge.getWidth(), this.scale);
        this.leftEdgeHeight = scaleDimension(this.leftEdge.getHeight(), this.scale);
        int newH = (int) (this.height - ((((float) this.topLeftHeight) / 10.0f) * 6.0f) - ((this.bottomLeftHeight / 10.0f) * 6.0f));
        if (newH > 0) {
            this.leftEdgeTiled = tileVertical(this.leftEdge, newH, (int) this.leftEdgeWidth, Math.max(1, (int) this.leftEdgeHeight));
        } else {
            Log.d("fakiohfaoifhaf===", "==" + this.height + ".." + this.topLeftHeight + ".." + this.bottomLeftHeight);
            newH = (int) ((this.height - ((float) this.topLeftHeight)) - this.bottomLeftHeight);
            if (newH < 0) {
                newH = 1;
            }
            Log.d("fakiohfaoifhaf===", "==11==" + newH);
            this.leftEdgeTiled = tileVertical(this.leftEdge, newH, (int) this.leftEdgeWidth, Math.max(1, (int) this.leftEdgeHeight));
        }
    }

    /**
     * Same rule as buildLeftEdge, using the right corners.
     */
    public final void buildRightEdge() {
        this.rightEdgeWidth = scaleDimension(this.rightEdge.getWidth(), this.scale);
        this.rightEdgeHeight = scaleDimension(this.rightEdge.getHeight(), this.scale);
        int newH = (int) (this.height - ((this.topRightHeight / 10.0f) * 6.0f) - ((this.bottomRightHeight / 10.0f) * 6.0f));
        if (newH > 0) {
            this.rightEdgeTiled = tileVertical(this.rightEdge, newH, (int) this.rightEdgeWidth, Math.max(1, (int) this.rightEdgeHeight));
            return;
        }
        newH = (int) ((this.height - this.topRightHeight) - this.bottomRightHeight);
        if (newH < 0) {
            newH = 1;
        }
        this.rightEdgeTiled = tileVertical(this.rightEdge, newH, (int) this.rightEdgeWidth, Math.max(1, (int) this.rightEdgeHeight));
    }

    /**
     * Same rule as buildTopEdge, using the bottom corners. The fallback raises anything below 1 to
     * 1.
     */
    public final void buildBottomEdge() {
        this.bottomEdgeWidth = scaleDimension(this.bottomEdge.getWidth(), this.scale);
        this.bottomEdgeHeight = scaleDimension(this.bottomEdge.getHeight(), this.scale);
        int newW = (int) (this.width - ((this.bottomLeftWidth / 10.0f) * 6.0f) - ((this.bottomRightWidth / 10.0f) * 6.0f));
        if (newW > 0) {
            this.bottomEdgeTiled = tileHorizontal(this.bottomEdge, newW, Math.max(1, (int) this.bottomEdgeWidth), (int) this.bottomEdgeHeight);
            return;
        }
        newW = (int) ((this.width - this.bottomLeftWidth) - this.bottomRightWidth);
        if (newW < 1) {
            newW = 1;
        }
        this.bottomEdgeTiled = tileHorizontal(this.bottomEdge, newW, Math.max(1, (int) this.bottomEdgeWidth), (int) this.bottomEdgeHeight);
    }

    /**
     * invMatrixScale sizes only the plain outline. The draw filter adds anti-aliasing and bitmap
     * filtering to everything later drawn on this canvas, until drawCorners replaces it.
     */
    public void draw(Canvas canvas, float invMatrixScale) {
        Log.d("drawInCanvas", "1111" + canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Path polygonPath = new Path();
        polygonPath.moveTo(0.0f, 0.0f);
        polygonPath.lineTo(this.width, 0.0f);
        polygonPath.lineTo(this.width, this.height);
        polygonPath.lineTo(0.0f, this.height);
        polygonPath.close();
        polygonPath.transform(this.matrix);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setFilterBitmap(true);
        // Holds the four corners mapped by matrix, in the order (0,0), (width,0), (width,height),
        // (0,height).
        float[] verts = new float[]{0.0f, 0.0f, this.width, 0.0f, this.width, 0.0f + this.height, 0.0f, 0.0f + this.height};
        this.matrix.mapPoints(verts);
        Bitmap bitmap = this.image;
        if (bitmap == null) {
            return;
        }
        // Locks on the bitmap object, then reads the image field again because it may have changed
        // in the meantime.
        synchronized (bitmap) {
            if (this.image != null) {
                if (!this.image.isRecycled()) {
                    // The shadow is built from the image on the first draw and reused until some
                    // call drops cachedBorder.
                    if (this.useCachedBorder) {
                        if (this.cachedBorder == null) {
                            this.cachedBorder = createShadow(this.image, this.image.getWidth(), this.image.getHeight(), this.shadowFilter);
                        }
                        canvas.drawBitmap(this.cachedBorder, this.matrix, this.bitmapPaint);
                    } else {
                        // Without caching, any leftover cache is released here so it does not
                        // outlive the setting.
                        if (!(this.cachedBorder == null || this.cachedBorder == this.image || this.cachedBorder.isRecycled())) {
                            this.cachedBorder.recycle();
                            this.cachedBorder = null;
                        }
                        Log.d("stickerBorderRes", " 111111111 " + this.image);
                        if (this.resources == null) {
                            this.borderPaint.setStyle(Paint.Style.STROKE);
                            // Stroke width grows with invMatrixScale: borderWidth 4 and
                            // invMatrixScale 2 give 4 * 2 / 2 + 1 = 5. The outline is stroked
                            // under the image, and its four edges are stroked again over it.
                            this.borderPaint.setStrokeWidth(((this.borderWidth * invMatrixScale) / 2.0f) + 1.0f);
                            this.borderPaint.setColor(this.borderColor);
                            if (this.borderVisible) {
                                canvas.drawPath(polygonPath, this.borderPaint);
                            }
                            canvas.drawBitmap(this.image, this.matrix, this.bitmapPaint);
                            if (this.borderVisible) {
                                this.borderPaint.setStyle(Paint.Style.STROKE);
                                this.borderPaint.setStrokeWidth(((this.borderWidth * invMatrixScale) / 2.0f) + 1.0f);
                                canvas.drawLine(verts[0], verts[1], verts[2], verts[3], this.borderPaint);
                                canvas.drawLine(verts[2], verts[3], verts[4], verts[5], this.borderPaint);
                                canvas.drawLine(verts[0], verts[1], verts[6], verts[7], this.borderPaint);
                                canvas.drawLine(verts[6], verts[7], verts[4], verts[5], this.borderPaint);
                            }
                        } else {
                            Log.d("stickerBorderRes", " " + this.image);
                            canvas.drawBitmap(this.image, this.matrix, this.bitmapPaint);
                            // The frame is placed using the image's pixel size, not the width and
                            // height fields the edges were tiled to.
                            if (this.renderMode == MODE_NORMAL) {
                                int width = this.image.getWidth();
                                int height = this.image.getHeight();
                                drawCorners(width, height, this.resources, canvas, this.matrix);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns src unchanged when getImageWidth or getImageHeight is below 1, and cachedBorder then
     * equals image. Otherwise the result is 20 pixels larger on each axis. src is drawn into (9,
     * 9)-(width+10, height+10), and its alpha, extracted with the blur filter, is painted over it
     * in shadowColor.
     */
    public Bitmap createShadow(Bitmap src, int width, int height, BlurMaskFilter filter) {
        if (getImageWidth() < 1 || getImageHeight() < 1) {
            return src;
        }
        Bitmap bmp = Bitmap.createBitmap(20 + width, 20 + height, Bitmap.Config.ARGB_8888);
        this.shadowPaint.setAntiAlias(true);
        this.shadowPaint.setFilterBitmap(true);
        this.shadowPaint.setMaskFilter(filter);
        this.shadowPaint.setColor(this.shadowColor);
        Canvas canvas = new Canvas(bmp);
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
        Bitmap shadowBmp = src.extractAlpha(this.shadowPaint, new int[]{src.getWidth() / 2, src.getHeight() / 2});
        // The filter is removed so drawing the extracted alpha does not blur it a second time.
        this.shadowPaint.setMaskFilter(null);
        canvas.drawBitmap(src, null, new RectF(9.0f, 9.0f, ((float) width) + 10.0f, ((float) height) + 10.0f), this.bitmapPaint);
        canvas.drawBitmap(shadowBmp, 0.0f, 0.0f, this.shadowPaint);
        if (shadowBmp != src) {
            shadowBmp.recycle();
        }
        return bmp;
    }

    /**
     * Draws each piece through position, pre-translated in image coordinates. Corners are also
     * pre-scaled by scale, while edge strips already got their size when tiled. Each corner sits
     * 40% outside the image, so a 50-pixel top-left corner spans -20 to 30. Each edge starts where
     * the inner 60% of its corner ends and is centred on the image border.
     */
    public void drawCorners(final int width, final int height, BackgroundLayout resources, Canvas bar, Matrix position) {
        Log.d("loadBitmapfromAsset ", "33333333");
        // Keeps only bitmap filtering. Anti-aliasing is set on cornerPaint instead, and only the
        // top-left corner uses that paint.
        bar.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        this.cornerPaint.setAntiAlias(true);
        this.cornerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        try {
            this.tempMatrix.set(position);
            this.tempMatrix.preTranslate((-this.topLeftWidth / 10.0f) * 4.0f, (-this.topLeftHeight / 10.0f) * 4.0f);
            this.tempMatrix.preScale(this.scale, this.scale);
            long currentTime = System.currentTimeMillis();
            bar.drawBitmap(this.topLeftCorner, this.tempMatrix, this.cornerPaint);
            long curTime = System.currentTimeMillis();
            Log.d("left_top_cornor_height ", "2222 " + (curTime - currentTime));
            this.tempMatrix = new Matrix(position);
            this.tempMatrix.preTranslate((-this.bottomLeftWidth / 10.0f) * 4.0f, ((float) height) - ((this.bottomLeftHeight / 10.0f) * 6.0f));
            this.tempMatrix.preScale(this.scale, this.scale);
            bar.drawBitmap(this.bottomLeftCorner, this.tempMatrix, null);
            this.tempMatrix.set(position);
            this.tempMatrix.preTranslate(((float) width) - ((this.topRightWidth / 10.0f) * 6.0f), (-this.topRightHeight / 10.0f) * 4.0f);
            this.tempMatrix.preScale(this.scale, this.scale);
            bar.drawBitmap(this.topRightCorner, this.tempMatrix, null);
            this.tempMatrix.set(position);
            this.tempMatrix.preTranslate(((float) width) - ((this.bottomRightWidth / 10.0f) * 6.0f), ((float) height) - ((this.bottomRightHeight / 10.0f) * 6.0f));
            this.tempMatrix.preScale(this.scale, this.scale);
            bar.drawBitmap(this.bottomRightCorner, this.tempMatrix, null);
            this.tempMatrix.set(position);
            this.tempMatrix.preTranslate((-this.leftEdgeWidth) / 2.0f, (this.topLeftHeight / 10.0f) * 6.0f);
            bar.drawBitmap(this.leftEdgeTiled, this.tempMatrix, null);
            this.tempMatrix.set(position);
            this.tempMatrix.preTranslate(((this.topLeftWidth / 10.0f) * 6.0f) + 0.0f, (0.0f - (this.topEdgeHeight / 2.0f)) + 0.5f);
            bar.drawBitmap(this.topEdgeTiled, this.tempMatrix, null);
            this.tempMatrix.set(position);
            this.tempMatrix.preTranslate(((float) width) - (this.rightEdgeWidth / 2.0f), ((this.topRightHeight / 10.0f) * 6.0f) + 0.0f);
            bar.drawBitmap(this.rightEdgeTiled, this.tempMatrix, null);
            Log.d("line_newBitmap3 ", " " + this.bottomEdgeTiled.getWidth());
            this.tempMatrix.set(position);
            this.tempMatrix.preTranslate(((this.bottomLeftWidth / 10.0f) * 6.0f) + 0.0f, ((float) height) - (this.bottomEdgeHeight / 2.0f));
            bar.drawBitmap(this.bottomEdgeTiled, this.tempMatrix, null);
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError skips the remaining pieces, while the image itself has already
            // been drawn.
            e.printStackTrace();
        }
    }

    /**
     * fixedSize wins even without an image; otherwise a null image gives 0.
     */
    public int getImageHeight() {
        int h = 0;
        if (this.image != null) {
            h = this.image.getHeight();
        }
        if (this.fixedSize) {
            return this.fixedHeight;
        }
        return h;
    }

    /**
     * Follows the same rule as getImageHeight, for the width.
     */
    public int getImageWidth() {
        int w = 0;
        if (this.image != null) {
            w = this.image.getWidth();
        }
        if (this.fixedSize) {
            return this.fixedWidth;
        }
        return w;
    }

    public boolean isFixedSize() {
        return this.fixedSize;
    }
}
