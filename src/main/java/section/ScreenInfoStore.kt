/*
 * A screen's module that hands its screen info to the merged factory app.di5.MultiProvider.
 */
package section

import app.ui.base.ScreenInfo

open class ScreenInfoStore(@JvmField val screenInfo: ScreenInfo)
