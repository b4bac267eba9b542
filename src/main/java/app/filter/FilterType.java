package app.filter;

/**
 * Preset filters and the overlay blends. category is the preset's group in the filter screen
 * (0 original, 1 warm, 2 cool, 3 black and white, 4 vintage, 5 vivid); the blends have none (-1).
 */
public enum FilterType {
    NOFILTER(0),
    WARM(1), GOLDEN(1), SUNSET(1),
    COOL(2), ARCTIC(2), TEAL(2),
    MONO(3), NOIR(3), SILVER(3),
    SEPIA(4), FADED(4), RETRO(4),
    VIVID(5), POP(5),
    BLEND_OVERLAY(-1), BLEND_SCREEN(-1);

    public final int category;

    FilterType(int category) {
        this.category = category;
    }
}
