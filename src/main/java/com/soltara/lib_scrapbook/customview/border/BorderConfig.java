/*
 * Describes how a frame or background is drawn. The frame source is an image path or resource name
 * with a source type of IMAGE or NINE and a padding. The background settings are a list of solid
 * colors, gradient start, center and end color strings with an orientation that defaults to
 * left-to-right, and image-background pattern, tint, shadow and overlay strings. backgroundMode
 * defaults to NORMAL. FramesViewProcess copies the string settings into BackgroundParams, and it
 * also uses getTitleText and loadBitmap from ScrapImageSource.
 */
package com.soltara.lib_scrapbook.customview.border;

import android.graphics.drawable.GradientDrawable;

import com.soltara.lib_scrapbook.customview.layout.ScrapImageSource;

import java.util.List;

public class BorderConfig extends ScrapImageSource {

    public enum FrameSourceType {
        IMAGE,
        NINE;

        /**
         * Builds a fresh array on each call, in declaration order, so callers may change it
         * without affecting other callers.
         */
        public static FrameSourceType[] all() {
            return new FrameSourceType[]{IMAGE, NINE};
        }
    }

    public enum BackgroundMode {
        NORMAL,
        GRADIENT,
        BGIMAGE;

        public static BackgroundMode[] all() {
            return new BackgroundMode[]{NORMAL, GRADIENT, BGIMAGE};
        }
    }

    // Frame source
    public String imagePath;
    /**
     * FramesViewProcess loads and scales a file only when this is IMAGE. NINE or null sends the
     * config to the renderer instead.
     */
    public FrameSourceType sourceType2;
    /**
     * Passed unchanged to BackgroundParams.resourceName.
     */
    public String resourceName;
    /**
     * A plain int that is 0 until it is set.
     */
    public int padding2;

    // Solid color Background
    public List<Integer> colors;

    // Gradient
    public String startColor;
    /**
     * Colors are kept as strings and copied as-is to BackgroundParams, so the renderer decides
     * which formats are accepted.
     */
    public String centerColor;
    public String endColor;
    /**
     * Starts as LEFT_RIGHT, and a setter call may replace it with any value, including null.
     */
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

    // Image Background
    public String pattern;
    /**
     * The tint, shadow and overlay strings are copied as-is to BackgroundParams.
     */
    public String tint;
    public String shadow;
    public String overlay;

    /**
     * NORMAL until it is changed with setBackgroundMode.
     */
    public BackgroundMode backgroundMode = BackgroundMode.NORMAL;

    public BorderConfig() {
        super();
    }

    public BackgroundMode getBackgroundMode() {
        return backgroundMode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public FrameSourceType getSourceType2() {
        return sourceType2;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getPadding2() {
        return padding2;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public GradientDrawable.Orientation getOrientation() {
        return orientation;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getCenterColor() {
        return centerColor;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getPattern() {
        return pattern;
    }

    public String getTint() {
        return tint;
    }

    public String getShadow() {
        return shadow;
    }

    public String getOverlay() {
        return overlay;
    }

    public void setBackgroundMode(BackgroundMode backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Writes sourceType2 even though the method name lacks the 2. Its getter is getSourceType2.
     */
    public void setSourceType(FrameSourceType sourceType) {
        this.sourceType2 = sourceType;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setPadding2(int padding2) {
        this.padding2 = padding2;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setCenterColor(String centerColor) {
        this.centerColor = centerColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setTint(String tint) {
        this.tint = tint;
    }

    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    public void setOverlay(String overlay) {
        this.overlay = overlay;
    }
}
