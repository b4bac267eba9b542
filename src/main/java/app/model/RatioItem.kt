package app.model

/**
 * A crop ratio chip: type picks the icon, name is the label, ratioX:ratioY the ratio.
 */
class RatioItem(val type: String, val name: String, ratioX: Int, ratioY: Int) {
    val ratioX: Float = ratioX.toFloat()
    val ratioY: Float = ratioY.toFloat()
}
