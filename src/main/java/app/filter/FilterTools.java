/*
 * Maps each FilterType to a concrete ImageFilter, which is either one adjustment or a FilterGroup
 * of several. filterAsync hands a filter to FilterTask, and filterBitmap builds the type's filter
 * and runs BitmapFilters.applyFilter directly. presets picks which types the filter screen lists.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adjustfilters.AdType;
import adjustfilters.BrightnessFilter;
import adjustfilters.ContrastFilter;
import adjustfilters.SaturationFilter;
import adjustfilters.WarmthFilter;
import flare.BitmapCallback;
import imagefilter.BitmapInputFilter;
import imagefilter.FilterGroup;
import imagefilter.ImageFilter;

/**
 * Builds the filter of each FilterType and runs filters on bitmaps.
 */
public class FilterTools {

    /**
     * NOFILTER has no case here and gets the plain ImageFilter of the default branch.
     */
    public static ImageFilter filterForType(Context context, FilterType type) {
        switch (type) {
            case WARM: return new WarmthFilter(1.15f, 1.02f, 0.85f);
            case GOLDEN: return group(new WarmthFilter(1.2f, 1.08f, 0.75f), new BrightnessFilter(0.05f));
            case SUNSET: return group(new WarmthFilter(1.25f, 0.95f, 0.8f), new ContrastFilter(1.15f));
            case COOL: return new WarmthFilter(0.85f, 1f, 1.15f);
            case ARCTIC: return group(new WarmthFilter(0.85f, 0.98f, 1.2f), new BrightnessFilter(0.08f));
            case TEAL: return group(new WarmthFilter(0.8f, 1.08f, 1.1f), new ContrastFilter(1.1f));
            case MONO: return new SaturationFilter(0f);
            case NOIR: return group(new SaturationFilter(0f), new ContrastFilter(1.4f));
            case SILVER: return group(new SaturationFilter(0f), new BrightnessFilter(0.1f), new ContrastFilter(0.85f));
            case SEPIA: return group(new SaturationFilter(0f), new WarmthFilter(1.2f, 1.0f, 0.8f));
            case FADED: return group(new SaturationFilter(0.7f), new AdType(0.6f, 1f));
            case RETRO: return group(new SaturationFilter(0.3f), new WarmthFilter(1.15f, 1.0f, 0.82f), new AdType(0.5f, 1f));
            case VIVID: return new SaturationFilter(1.5f);
            case POP: return group(new SaturationFilter(1.3f), new ContrastFilter(1.2f));
            // Only the PorterDuff mode is set here. These two types are left out of presets() and
            // are the types OverlayProvider gives its overlays.
            case BLEND_OVERLAY: return new BitmapInputFilter(PorterDuff.Mode.OVERLAY);
            case BLEND_SCREEN: return new BitmapInputFilter(PorterDuff.Mode.SCREEN);
            default: return new ImageFilter();
        }
    }

    /**
     * Copies the varargs into a new ArrayList, so FilterGroup gets a growable list instead of the
     * fixed-size view that Arrays.asList returns.
     */
    private static FilterGroup group(ImageFilter... filters) {
        return new FilterGroup(new ArrayList<>(Arrays.asList(filters)));
    }

    /**
     * Filters in the background; listener gets the result on the main thread.
     */
    public static void filterAsync(Bitmap bitmap, ImageFilter filter, BitmapCallback listener) {
        FilterTask.launch(bitmap, filter, listener);
    }

    /**
     * Runs on the caller's thread and returns the filtered bitmap, unlike filterAsync.
     */
    public static Bitmap filterBitmap(Context context, Bitmap bitmap, FilterType type) {
        return BitmapFilters.applyFilter(bitmap, filterForType(context, type));
    }

    /**
     * The presets of the filter screen, in list order.
     */
    public static List<FilterType> presets() {
        List<FilterType> list = new ArrayList<>();
        // Keeps enum declaration order, so each category's presets stay together with NOFILTER
        // first; the category -1 test drops both blend types.
        for (FilterType type : FilterType.values()) if (type.category >= 0) list.add(type);
        return list;
    }
}
