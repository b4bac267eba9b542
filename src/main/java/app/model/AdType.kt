package app.model

import model.LayoutItem

/**
 * One entry of the freestyle layout picker: the layout and whether saving with it needs VIP.
 */
data class AdType(val layout: LayoutItem, @JvmField val isPremium: Boolean = false)
