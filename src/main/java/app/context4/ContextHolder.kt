/*
 * Pairs an Android context with a host ScreenInfo, both read-only.
 */
package app.context4

import android.content.Context
import app.ui.base.ScreenInfo

internal class ContextHolder(val context: Context, @JvmField val host: ScreenInfo)
