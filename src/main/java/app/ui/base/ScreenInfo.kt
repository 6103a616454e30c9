/*
 * Immutable value that pairs previous and current strings with a nullable section.
 */
package app.ui.base

data class ScreenInfo(
    @JvmField val previous: String,
    @JvmField val current: String,
    @JvmField val section: String?,
) {
    // The names other screens read these by: the screen's own name, the one it came from, and its section
    val screenName: String get() = current
    val source: String get() = previous
    val screen: String get() = previous
    val sourceSection: String? get() = section
    val previousScreen: String get() = previous
    val currentScreen: String get() = current
}
