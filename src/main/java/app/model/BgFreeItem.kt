/*
 * Immutable background entry: a thumbnail path plus a lock flag, false by default.
 */
package app.model

data class BgFreeItem(val thumbPath: String, val isLock: Boolean = false)
