package nk;

import java.util.List;

/**
 * Collection helper of NativeAdManager's cache fallback.
 */
public final class i0_2 {
    private i0_2() {
    }

    /** The last (most recently added) element of a non-empty list. */
    public static <T> T w2(List<T> list) {
        return list.get(list.size() - 1);
    }
}
