/*
 * Pairs a Context with ScreenInfo settings; only settings stays readable as a property.
 */
package app.settings3

import android.content.Context
import app.ui.base.ScreenInfo

internal class SettingsHolder(
    context: Context,
    val settings: ScreenInfo
)
