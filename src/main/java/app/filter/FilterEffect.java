/*
 * An effect item that keeps a source bitmap, a filter type and an intensity, and produces the
 * filtered bitmap on request. requestBitmap hands back the cached result when it is still live.
 * Otherwise it starts asynchronous filtering through FilterTools, and ResultForwarder stores the
 * output in resultBitmap before notifying the listener. setFilterType and setBitmap also copy
 * their value into the inherited effectType and effectBitmap fields. release recycles the cached
 * result.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import flare.BitmapCallback;
import callback.ResultListener;
import imagefilter.ImageFilter;

public class FilterEffect extends EffectItem
{
	public static Bitmap setResultBitmap(FilterEffect fe, Bitmap b)
	{
	    fe.resultBitmap = b;
	    return b;
	}
	public static Bitmap getResultBitmap(FilterEffect fe)
	{
	    return fe.resultBitmap;
	}

    // Stores the filtered bitmap on the effect before passing it on.
    public class ResultForwarder implements BitmapCallback
    {
        public ResultListener listener;

        public ResultForwarder(ResultListener d)
        {
	    	super();
        	listener = d;
        }

		@Override
		public void onBitmap(Bitmap b)
		{
	    	// The result is stored before the listener runs, so a listener that reads the effect
	    	// sees the new bitmap.
	    	setResultBitmap(FilterEffect.this, b);
	    	listener.onResult(b);
		}
    }

	/**
	 * A percentage. applyFilter divides it by 100, so 100 gives 1.0 and 50 gives 0.5.
	 */
	public int intensity = 100;

	/**
	 * Filled by ResultForwarder. release recycles it and sets it back to null.
	 */
	public Bitmap resultBitmap = null;
	public Bitmap sourceBitmap = null;
	public FilterType filterType = FilterType.NOFILTER;

	public static void applyFilter(
		Context c, Bitmap b1, FilterType filterType, int intensity,
		BitmapCallback l)
	{
		Log.d("asyncFilterForType ","4444444  "+b1+"__"+FilterTools.filterForType(c,filterType));
		
		ImageFilter filter = FilterTools.filterForType(c,filterType);
		filter.setIntensity(intensity/100f);
		FilterTools.filterAsync(b1,filter,l);
	}

	public int getIntensity()
	{
		return intensity;
	}
	public void setIntensity(int intensity)
	{
		this.intensity = intensity;
	}

	@Override
	public void release()
	{
		super.release();
	    // Clearing the field after recycling makes the next requestBitmap filter again instead of
	    // returning a dead bitmap.
	    if(resultBitmap != null && !resultBitmap.isRecycled())
	    	resultBitmap.recycle();
	    resultBitmap = null;
	}

	@Override
	public void setFilterType(FilterType ft)
	{
		effectType = ft;
		filterType = ft;
	}
	@Override
	public void setBitmap(Bitmap b)
	{
		effectBitmap = b;
		sourceBitmap = b;
	}
    @Override
    public FilterType getFilterType()
    {
    	return filterType;
	}

	@Override
	public void requestBitmap(ResultListener l)
	{
		// A live result skips filtering. Otherwise filtering starts asynchronously, and
		// ResultForwarder calls l when it finishes.
		if (resultBitmap == null || resultBitmap.isRecycled())
		{
			try
			{
					// When sourceBitmap is null this throws a NullPointerException. The catch
					// below swallows it, and the listener then gets the current result.
					synchronized(sourceBitmap)
					{
						applyFilter(context,sourceBitmap,filterType,intensity,new ResultForwarder(l));
					}
					return;
			}
			catch (Throwable e)
			{
				// filtering errors are ignored
			}
		}
  		Log.d("asyncFilterForType "," "+sourceBitmap+"__"+filterType+"___"+intensity);
		// Reached when a live result exists or filtering could not start; l receives the current
		// result.
		l.onResult(resultBitmap);
	}
	
}
