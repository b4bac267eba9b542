/*
 * Maps a FilterType constant name to a built filter through FilterTools. A name that matches no
 * constant makes valueOf throw IllegalArgumentException.
 */
package app.filter;

import android.content.Context;

import imagefilter.ImageFilter;

/**
 * Loads a preset filter by its FilterType name.
 */
public class FilterLoader {

    public static ImageFilter loadFilter(Context context, String key) {
        return FilterTools.filterForType(context, FilterType.valueOf(key));
    }

    public static ImageFilter loadFilterOfClass(Context context, String key, Class type) {
        return (ImageFilter) type.cast(loadFilter(context, key));
    }
}
