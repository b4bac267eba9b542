package app.filter;

import android.content.Context;

import imagefilter.FilterGroup;
import imagefilter.ImageFilter;

import java.util.LinkedList;

/**
 * A factory class to create custom filter groups.
 */
public final class ClassFilterFactory
{
	/**
	 * Creates a filter group using filter class key.
	 * @return {@link FilterGroup}
	 */

	public static FilterGroup createClassChain(
		Context c, String f, Class t, LinkedList<ImageFilter> filters, LinkedList<ImageFilter> result)
	{
		// The group wraps result, so the loaded filter joins it only when filters and result are
		// the same list.
		filters.add(FilterLoader.loadFilterOfClass(c, f, t));
		return new FilterGroup(result);
	}
	
}
