package app.filter;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The overlays of one kind, listed from the assets: TEXTURE (overlay/texture/, blended by overlay)
 * or NOISE (overlay/noise/, blended by screen), in file name order.
 */
public class OverlayProvider {

    public static final int TEXTURE = 5;
    public static final int NOISE = 6;

    public final List<OverlayItem> overlays = new ArrayList<>();

    public OverlayProvider(Context context, int kind) {
        String folder = kind == TEXTURE ? "overlay/texture" : "overlay/noise";
        FilterType type = kind == TEXTURE ? FilterType.BLEND_OVERLAY : FilterType.BLEND_SCREEN;
        try {
            String[] names = context.getAssets().list(folder);
            Arrays.sort(names);
            for (String name : names) overlays.add(new OverlayEffect(context, folder + "/" + name, type));
        } catch (IOException e) {
            // no overlays of this kind
        }
    }

    public int getCount() {
        return overlays.size();
    }

    public OverlayItem getOverlay(int index) {
        return overlays.get(index);
    }
}
