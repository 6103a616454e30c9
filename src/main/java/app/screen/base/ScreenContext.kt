package app.screen.base

import android.content.Context
import app.ui.base.ScreenInfo

/**
 * Context for screens that includes screen-specific information.
 */
class ScreenContext(
    val context: Context,
    val screenInfo: ScreenInfo
)
