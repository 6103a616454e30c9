/*
 * Immutable value that pairs prev and current strings with a nullable section.
 */
package app.ui.base

data class ScreenInfo(
    val prev: String,
    val current: String,
    val section: String?,
)
