package com.soltara.cyrevio.bean;

/**
 * Marks an ad page in the preview pager; it carries no image.
 */
public class ItemDataAds extends ItemData {
    public ItemDataAds() {
    }
}
