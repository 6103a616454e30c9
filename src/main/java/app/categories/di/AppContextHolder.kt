/*
 * Pairs a Context with a ScreenInfo as two read-only properties.
 */
package app.categories.di

import android.content.Context
import app.settingsmodule.NotificationSettingsModule
import app.ui.base.ScreenInfo
import settings.SettingsModule

public class AppContextHolder constructor(
    public val context: Context,
    public val settings: ScreenInfo,
) : NotificationSettingsModule, SettingsModule
