/*
 * A screen's telemetry context: the ScreenInfo that its events are sent with (SingleDepProvider
 * builds it over the screen's ScreenInfo).
 */
package navigation

import app.ui.base.ScreenInfo

class NavigationWrapper(val screenInfo: ScreenInfo)
