package app.storage

/**
 * Builds keys and labels by joining a number or text with a suffix: concat(3, "_frame") gives
 * "3_frame" (the frames_info.json key for 3-photo frames), concat(0, "") gives "0".
 */
object IndexFormatter {
    @JvmStatic
    fun concat(index: Int, suffix: String): String = index.toString() + suffix

    @JvmStatic
    fun concat(prefix: String, suffix: String): String = prefix + suffix
}
