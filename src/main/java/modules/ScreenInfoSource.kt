/*
 * A screen's module that hands its screen info to the merged factory app.di5.MultiProvider.
 */
package modules

import app.ui.base.ScreenInfo

open class ScreenInfoSource(@JvmField val screenInfo: ScreenInfo)
