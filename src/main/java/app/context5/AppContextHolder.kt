/*
 * Wraps an Android Context, exposed as a public context property.
 */
package app.context5

import android.content.Context
import app.ui.base.ScreenInfo

class AppContextHolder(
    val context: Context,
    screenInfo: ScreenInfo
)
