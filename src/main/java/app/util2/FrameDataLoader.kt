/*
 * Reads two bundled JSON files from the app's assets and returns their text as UTF-8 strings.
 */
package app.util2

import android.content.Context
import android.util.Log

object FrameDataLoader {
    @JvmStatic
    fun loadFrameDataInfo(context: Context?): String? {
        Log.d("ttttt", "getFrameDataInfo")
        return readAssetText(context, "json/frames_info.json")
    }

    @JvmStatic
    fun loadHotFrames(context: Context?): String? {
        return readAssetText(context, "json/hot_frames.json")
    }

    /**
     * Any failure, including a null context or a missing asset, is caught and gives an empty
     * string, so callers never get null despite the nullable return types.
     */
    private fun readAssetText(context: Context?, assetFileName: String): String {
        return try {
            val mngr = context!!.assets
            val `is` = mngr.open(assetFileName)
            // The buffer is sized from available() and filled with one read() call.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }
}
