/*
 * Layout entry whose lock flag, unlike its path, is mutable and starts false.
 */
package app.model

data class LayoutFreeItem(val thumbPath: String, var isLock: Boolean = false)
