package app.model

/**
 * A font row: the font file (asset or file path; empty for the default font) and its name.
 */
data class FontItem(val path: String, val name: String)
