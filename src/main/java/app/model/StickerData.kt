package app.model

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * A sticker taken off the layer to be put back: its bitmap, placement and alpha.
 */
data class StickerData(val bitmap: Bitmap?, val matrix: Matrix?, val alpha: Int)
