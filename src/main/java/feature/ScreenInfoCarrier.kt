/*
 * A screen's module that hands its screen info to the merged factory app.di5.MultiProvider.
 */
package feature

import app.ui.base.ScreenInfo

class ScreenInfoCarrier(@JvmField val screenInfo: ScreenInfo)
