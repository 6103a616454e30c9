/*
 * Pairs an enabled flag with a message that may be null.
 */
package app.config

data class CurrentTimeInfo(
    val enabled: Boolean,
    val msg: String?
)
