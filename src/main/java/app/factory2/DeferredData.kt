/*
 * Pairs an optional deeplink string with an optional timestamp.
 */
package app.factory2

data class DeferredData(
    val deeplink: String?,
    val timeStamp: Long?
)
