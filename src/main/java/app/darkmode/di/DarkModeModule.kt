/*
 * What the dark-mode chooser's graph takes from its screen: where it was opened from.
 */
package app.darkmode.di

import app.ui.base.ScreenInfo

class DarkModeModule(val screenInfo: ScreenInfo)
