package app.filter;

import android.content.Context;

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
	
}
