/*
 * Immutable value that pairs previous and current strings with a nullable section.
 */
package app.ui.base

data class ScreenInfo(
    @JvmField val previous: String,
    @JvmField val current: String,
    @JvmField val section: String?,
)
