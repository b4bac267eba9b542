package app.filter;

/**
 * A filter effect of the filter list.
 */
public interface Effect {
    FilterType getFilterType();

    void release();
}
