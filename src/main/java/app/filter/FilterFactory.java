package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import flare.BitmapCallback;
import imagefilter.BitmapInputFilter;
import imagefilter.FilterGroup;
import imagefilter.ImageFilter;

import java.util.LinkedList;

/**
 * A factory class to create custom filter groups.
 */
public final class FilterFactory
{
	/**
	 * Creates a filter group using a filter key.
	 * @return {@link FilterGroup}
	 */

	public static FilterGroup createChain(
		Context c, String f, LinkedList<ImageFilter> filters, LinkedList<ImageFilter> result)
	{
		// The group wraps result, so the loaded filter appears only when filters and result are
		// one list.
		filters.add(FilterLoader.loadFilter(c, f));
		return new FilterGroup(result);
	}

	/**
	 * The filter of type with texture as its second picture, when the type blends one.
	 */
	public static ImageFilter createFilter(Context c, FilterType type, Bitmap texture)
	{
		ImageFilter filter = FilterTools.filterForType(c, type);
		if (filter instanceof BitmapInputFilter)
			((BitmapInputFilter) filter).setBitmap(texture);
		return filter;
	}

	/**
	 * Filters b in the background; l gets the result on the main thread.
	 */
	public static void applyFilter(Bitmap b, ImageFilter filter, BitmapCallback l)
	{
		FilterTask.launch(b, filter, l);
	}
	
}
