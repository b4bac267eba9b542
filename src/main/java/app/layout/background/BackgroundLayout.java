/*
 * Holds the settings for one background: its kind, a single color or a gradient color list with an
 * orientation, padding, a corner radius, and asset file names for several image pieces. Each image
 * getter decodes its named asset afresh through loadAssetBitmap on every call, using the context
 * field inherited from ScrapImageSource, and returns null when the name is unset or the asset
 * cannot be read. Fields are public, so setters and direct assignment are interchangeable, and
 * nothing validates or ties fields together.
 */
package app.layout.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

import com.soltara.lib_scrapbook.customview.layout.ScrapImageSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class BackgroundLayout extends ScrapImageSource {

    /**
     * The constructor starts every instance at NORMAL; nothing in this class branches on the
     * value, so code reading the object decides which fields apply.
     */
    public enum BackgroundType {
        NORMAL,
        GRADIENT,
        BGIMAGE
    }

    /**
     * No default is given, so this stays null until setImageStyle is called.
     */
    public enum ImageStyle {
        IMAGE,
        NINE
    }


    public BackgroundType backgroundType;
    public String label;
    public ImageStyle imageStyle;
    public String normalImage;
    public int color;
    /**
     * Stored by reference: setColors keeps the caller's list, so later changes to that list show
     * up here.
     */
    public List<Integer> colors;
    /**
     * One of only two fields with a default; setOrientation(null) replaces it with null.
     */
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    /**
     * Paddings and cornerRadius default to 0 and accept any int, negatives included.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public String leftImage;
    public String rightImage;
    public String bottomImage;
    public int cornerRadius;
    public String middleImage;
    public String lowerImage;
    public String upperImage;
    public String topImage;


    /**
     * No caching: each call opens and decodes the asset again, so callers that draw repeatedly
     * should keep the returned Bitmap.
     */
    public Bitmap getNormalBitmap() {
        if (normalImage != null) {
            return loadAssetBitmap(context, normalImage);
        } else {
            return null;
        }
    }

    /**
     * Same pattern as getNormalBitmap: null name gives null without touching assets.
     */
    public Bitmap getBottomBitmap() {
        if (bottomImage != null) {
            return loadAssetBitmap(context, bottomImage);
        } else {
            return null;
        }
    }

    public Bitmap getLeftBitmap() {
        if (leftImage !=null) {
            return loadAssetBitmap(context, leftImage);
        } else {
            return null;
        }
    }

    public Bitmap getRightBitmap() {
        if (rightImage != null)
            return loadAssetBitmap(context, rightImage);
        else
            return null;
    }

    public Bitmap getUpperBitmap() {
        if (upperImage != null)
            return loadAssetBitmap(context, upperImage);
        else
            return null;
    }

    public Bitmap getMiddleBitmap() {
        if (middleImage != null)
            return loadAssetBitmap(context, middleImage);
        else
            return null;
    }

    public Bitmap getLowerBitmap() {
        if (lowerImage != null)
            return loadAssetBitmap(context, lowerImage);
        else
            return null;
    }
    public Bitmap getTopBitmap() {
        // String concatenation logs " null" when topImage is unset, before the null check.
        Log.d("getTopBitmap "," "+topImage);
        if (topImage != null)
            return loadAssetBitmap(context, topImage);
        else
            return null;
    }
    // Decodes an image from the app's assets; null if it cannot be opened.
    public Bitmap loadAssetBitmap(Context context,String fileImage) {
        // Stays null if open throws; BitmapFactory.decodeStream also returns null when the bytes
        // are not a decodable image, so null covers both failures.
        Bitmap bitmap = null;
        Log.d("readFromAssert "," ");
        // try-with-resources closes the stream whether decoding succeeds or the open fails.
        try (InputStream in = context.getAssets().open(fileImage)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // The exception is printed and dropped, so callers learn of a missing or unreadable
            // asset only through the null result.
            e.printStackTrace();
        }
        return bitmap; 
    }

    public void setLeftImage(String leftImage) {
        this.leftImage = leftImage;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setMiddleImage(String middleImage) {
        this.middleImage = middleImage;
    }

    public void setLowerImage(String lowerImage) {
        this.lowerImage = lowerImage;
    }

    public void setUpperImage(String upperImage) {
        this.upperImage = upperImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public BackgroundType getBackgroundType() {
        return backgroundType;
    }

    public String getLabel() {
        return label;
    }

    public ImageStyle getImageStyle() {
        return imageStyle;
    }

    public String getNormalImage() {
        return normalImage;
    }

    public int getColor() {
        return color;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public GradientDrawable.Orientation getOrientation() {
        return orientation;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public String getRightImage() {
        return rightImage;
    }

    public String getBottomImage() {
        return bottomImage;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getMiddleImage() {
        return middleImage;
    }

    public String getLowerImage() {
        return lowerImage;
    }

    public String getUpperImage() {
        return upperImage;
    }

    public String getTopImage() {
        return topImage;
    }

    /**
     * Only backgroundType is set here; image names, label, imageStyle and colors start null.
     */
    public BackgroundLayout() {
        backgroundType=BackgroundType.NORMAL;
    }

    public void setBackgroundType(BackgroundType backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setImageStyle(ImageStyle imageStyle) {
        this.imageStyle = imageStyle;
    }

    public void setNormalImage(String normalImage) {
        this.normalImage = normalImage;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * No copy is made, and a null list is accepted.
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

}
