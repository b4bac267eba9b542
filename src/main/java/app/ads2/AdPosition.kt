package app.ads2

/**
 * Where a collapsible banner sits (its collapse direction); NONE for a plain banner.
 */
enum class AdPosition {
    NONE,
    BOTTOM
}
