package app.filter;

import android.content.Context;

import adjustfilters.HueFilter;
import imagefilter.FilterGroup;
import imagefilter.ImageFilter;

import java.util.LinkedList;

/**
 * A factory class to create custom filter groups.
 */
public final class FloatFilterFactory {

    /**
     * Adds a hue filter and the filter loaded for {@code filter} to {@code filters},
     * then wraps {@code result} in a group.
     * @return {@link FilterGroup}
     */

	public static FilterGroup createFloatChain(
		float hue, LinkedList<ImageFilter> filters,
		Context c, String filter, LinkedList<ImageFilter> result)
	{
	    // The hue filter goes in first, then the loaded filter. The group wraps result, so these
	    // additions appear in it only when filters is the same list as result.
	    filters.add(new HueFilter(hue));
	    filters.add(FilterLoader.loadFilter(c,filter));
	    return new FilterGroup(result);
	}
	
}
