package app.model

/**
 * An entry of the photo menu: its icon and its label.
 */
data class EditMenuItem(val iconRes: Int, val label: String)
