package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import callback.ResultListener;

/**
 * An effect of the filter list: a filter type and the picture it is shown on.
 */
public abstract class EffectItem implements Effect {

    public Context context;
    public Bitmap effectBitmap;
    public FilterType effectType;

    /**
     * Drops the picture; it is shared with the other items, so it is not recycled here.
     */
    @Override
    public void release() {
        effectBitmap = null;
    }

    @Override
    public abstract FilterType getFilterType();

    public abstract void setFilterType(FilterType type);

    public abstract void setBitmap(Bitmap bitmap);

    /**
     * Hands the filtered picture to listener.
     */
    public abstract void requestBitmap(ResultListener listener);
}
