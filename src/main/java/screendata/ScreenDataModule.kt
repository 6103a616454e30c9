/*
 * A screen's module that hands its screen info to the merged factory app.module.ModuleProvider.
 */
package screendata

import app.ui.base.ScreenInfo

class ScreenDataModule(@JvmField val screenInfo: ScreenInfo)
