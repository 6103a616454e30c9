/*
 * What the font-size chooser's graph takes from its screen: where it was opened from.
 */
package app.categorygrid

import app.ui.base.ScreenInfo

class FontSizeModule(val screenInfo: ScreenInfo)
