/*
 * Base description of an image that the scrapbook layouts draw: where it comes from (a resource
 * id, an asset path or an in-memory bitmap), plus display text, inset, padding and highlight
 * state. getBitmap picks the decoder by source type and needs a context to reach resources.
 */
package com.soltara.lib_scrapbook.customview.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import app.util2.BitmapLoader;

public abstract class ImageSource {

    /**
     * allTypes returns a new array on each call, in declaration order.
     */
    public enum SourceType {
        RES, ASSERT, FILTERED, ONLINE, CACHE;
        public static SourceType[] allTypes() {
            return new SourceType[] {RES, ASSERT, FILTERED, ONLINE, CACHE};
        }
    }

    public Context context;
    public Bitmap bitmap;
    public Boolean flag = false;

    public String path;
    public int resId;
    public SourceType sourceType;

    public boolean cacheable = false;
    public boolean enabled = false;

    public String titleText;
    public String descText;
    public String subtitle;

    public int inset = 0;
    public int padding = 0;
    public boolean animated = false;

    public boolean highlighted = false;

    public void setInsetAnimated(int value, boolean anim) {
        this.inset = value;
        this.animated = anim;
    }

    /**
     * Returns null while path is unset, even for RES sources that decode by resId. With a path
     * set, RES decodes resId and ASSERT decodes path through BitmapLoader; FILTERED, ONLINE, CACHE
     * or a null type return the stored bitmap field.
     */
    public Bitmap getBitmap() {
        if (path == null) return null;

        if (sourceType == SourceType.RES)
            return BitmapLoader.decodeFromResource(getResources(), resId);
        else if (sourceType == SourceType.ASSERT)
            return BitmapLoader.decodeFromPath(getResources(), path);

        return bitmap;
    }

    /**
     * Returns null until setContext is called, so decoding in getBitmap then receives null
     * resources.
     */
    public Resources getResources() {
        if(context != null)
            return context.getResources();

        return null;
    }

    // _Get
    public SourceType getSourceType() { return sourceType; }
    public boolean isCacheable() { return cacheable; }
    /**
     * Boxes the primitive enabled field into a Boolean.
     */
    public Boolean getEnabled() { return enabled; }
    public String getTitleText() { return titleText; }
    public String getDescText() { return descText; }
    public String getSubtitle() { return subtitle; }
    public int getInset() { return inset; }
    public int getPadding() {
        return padding;
    }
    public String getTypeName() { return "TRes"; }
    public boolean isHighlighted() { return highlighted;  }
    public boolean isAnimated() { return animated; }


    public int getResId() {
        return resId;
    }

    // _Set
    public void setHighlighted(boolean v) { highlighted = v; }
    /**
     * Goes through setInsetAnimated, so every inset change made here also sets animated to true;
     * setInsetAnimated(v, false) changes the inset without that.
     */
    public void setInset(int v) { setInsetAnimated(v, true); }
    public void setPadding(int v) { padding = v; }
    public void setContext(Context context){ this.context = context; }
    public void setPath(String path) { this.path = path; }
    public void setResId(int resId) { this.resId = resId; }
    public void setSourceType(SourceType v) { sourceType = v; }
    public void setCacheable(boolean v) { cacheable = v; }
    public void setEnabled(boolean v) { enabled = v; }
    public void setTitleText(String v) { titleText = v; }
    public void setDescText(String v) { descText = v; }
    public void setSubtitle(String v) { subtitle = v; }


    public Boolean getFlag() {
        return flag;
    }


    public String getPath() {
        return path;
    }
}
