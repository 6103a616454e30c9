/*
 * Pairs a nullable context with nullable screen info so both travel together.
 */
package app.screen

import android.content.Context
import app.ui.base.ScreenInfo

class ScreenContext(
    @JvmField val context: Context?,
    @JvmField val screenInfo: ScreenInfo?,
)
