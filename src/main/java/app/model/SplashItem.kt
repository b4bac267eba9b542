/*
 * Splash entry bundling a thumbnail path, frame and mask strings and a lock flag.
 */
package app.model

data class SplashItem(
    val thumbPath: String, val frame: String,
    val mask: String, val isLock: Boolean = false
)
