/*
 * A screen's tracker as the shared switching provider (di.factories.SwitchingProvider, case 1)
 * builds it: the screen's ScreenInfo, which its events go with.
 */
package tracking

import app.ui.base.ScreenInfo

class ScreenInfoTracker(val screenInfo: ScreenInfo)
