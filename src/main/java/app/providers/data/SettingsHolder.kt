/*
 * Wraps a single ScreenInfo value exposed as settings, with no other logic.
 */
package app.providers.data

import app.ui.base.ScreenInfo

class SettingsHolder(
    @JvmField val settings: ScreenInfo,
)
