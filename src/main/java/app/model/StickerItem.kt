package app.model

/**
 * A sticker in a list: an asset path (bundled sets) or a file path (downloaded sets).
 */
data class StickerItem(val path: String, val isAsset: Boolean)
