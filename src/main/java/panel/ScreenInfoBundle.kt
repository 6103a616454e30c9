/*
 * A screen's module that hands its screen info to the merged factory app.di5.MultiProvider.
 */
package panel

import app.ui.base.ScreenInfo

class ScreenInfoBundle(@JvmField val screenInfo: ScreenInfo)
