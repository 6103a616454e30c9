/*
 * A screen's module that hands its screen info, and where the screen was opened from, to its graph.
 */
package screeninfo

import app.ui.base.ScreenInfo

class ScreenInfoModule(@JvmField val screenInfo: ScreenInfo, val source: String? = null)
