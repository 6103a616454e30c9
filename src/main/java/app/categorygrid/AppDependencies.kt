/*
 * The dependencies a screen hands to the merged factories of app.di.providers2: its context and screen info.
 */
package app.categorygrid

import android.content.Context
import app.ui.base.ScreenInfo

class AppDependencies(@JvmField val context: Context, @JvmField val screenInfo: ScreenInfo)
