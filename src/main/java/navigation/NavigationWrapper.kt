/*
 * A screen's telemetry context: the ScreenInfo that its events are sent with (SingleDepProvider
 * builds it over the screen's ScreenInfo), the properties each of its events carries (the screen
 * it came from and its own name) and the source its events are sent with.
 */
package navigation

import app.ui.base.ScreenInfo

class NavigationWrapper(val screenInfo: ScreenInfo) {
    val properties: Map<String, Any?> get() = mapOf("Source" to screenInfo.source, "Screen" to screenInfo.current)

    val baseProperties: Map<String, Any?> get() = properties

    val source: String get() = screenInfo.source
}
