/*
 * A scrapbook element that keeps two pairs of image paths and picks between them by compose type:
 * COMPOSE_11 uses resPath and composeBitmapPath, and every other type uses assetPath and
 * bitmapPath. It also carries placement state for the canvas, such as bounds, z-order, visibility,
 * lock and index, which the getters and setters read and write without checks.
 */
package com.soltara.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import app.util2.BitmapLoader;

public class ScrapItem extends ScrapImageSource {

    public String resPath;
    public String assetPath;
    public FreeBackgrounds.BackgroundMode frame;
    public String composeBitmapPath;
    public String bitmapPath;
    public int zOrder;
    public boolean visible = false;
    public boolean locked = false;
    public RectF bounds;
    public int index;

    public String label;
    public boolean pinned;

    /**
     * Resources for every decode in this class come from this context, not from the inherited
     * context field, which the constructor leaves unset.
     */
    public Context appContext;
    public ScrapItem(Context appContext)
    {
        this.appContext = appContext;
    }

    /**
     * Returns null without decoding when the selected path is null or empty; otherwise
     * BitmapLoader decodes it, so COMPOSE_11 with resPath "a.png" decodes "a.png" while any other
     * type ignores resPath.
     */
    public Bitmap loadBitmapFor(FreeLayoutInfo.ComposeType type){
        if(type == FreeLayoutInfo.ComposeType.COMPOSE_11){
            if(resPath == null || resPath.length() <= 0)
                return null;

            return BitmapLoader.decodeFromPath( appContext.getResources(),resPath);
        }

        if(assetPath == null || assetPath.length() <= 0)
            return null;

        return BitmapLoader.decodeFromPath( appContext.getResources(), assetPath);
    }

    public String getPathFor(FreeLayoutInfo.ComposeType type) {
        if(type == FreeLayoutInfo.ComposeType.COMPOSE_11){
            return resPath;
        }
        return assetPath;
    }

    /**
     * Same selection as loadBitmapFor but over the alternate pair, composeBitmapPath for
     * COMPOSE_11 and bitmapPath otherwise, with the same null-or-empty guard.
     */
    public Bitmap loadAltBitmapFor(FreeLayoutInfo.ComposeType type) {
        if(type == FreeLayoutInfo.ComposeType.COMPOSE_11){

            if(composeBitmapPath == null || composeBitmapPath.length() <= 0)
                return null;

            return BitmapLoader.decodeFromPath( appContext.getResources(), composeBitmapPath);
        }

        if(bitmapPath == null || bitmapPath.length() <= 0)
            return null;

        return BitmapLoader.decodeFromPath( appContext.getResources(), bitmapPath);
    }

    /**
     * Returns the raw field, which may be null or empty; only the load methods apply the guard.
     */
    public String getAltPathFor(FreeLayoutInfo.ComposeType type) {

        if(type == FreeLayoutInfo.ComposeType.COMPOSE_11){
            return composeBitmapPath;
        }
        return bitmapPath;
    }

    // _Get
    public int getIndex() { return index; }
    public String getResPath() { return resPath; }
    public String getAssetPath() { return assetPath; }
    public FreeBackgrounds.BackgroundMode getFrame() { return frame; }
    public String getComposeBitmapPath() { return composeBitmapPath; }
    public String getBitmapPath() { return bitmapPath; }
    public boolean isVisible() { return visible; }
    public boolean isLocked() { return this.locked; }
    public RectF getBounds() { return bounds; }
    public int getZOrder() { return zOrder; }

    // _Set
    public void setIndex(int value) { index = value; }
    public void setResPath(String value) { resPath = value; }
    public void setAssetPath(String value) { assetPath = value; }
    public void setFrame(FreeBackgrounds.BackgroundMode value) { frame = value; }
    public void setComposeBitmapPath(String value) { composeBitmapPath = value; }
    public void setBitmapPath(String value) { bitmapPath = value; }
    public void setVisible(boolean value) { visible = value; }
    public void setLocked(boolean value) { this.locked = value; }
    public void setBounds(RectF value) { bounds = value;  }
    public void setZOrder(int value) { zOrder = value; }
}
