/*
 * Wraps the provider that DarkThemeStateFlow calls get() on for ReaderSettings.
 */
package app.theme

import app.settings2.ReaderSettings

class ThemePrefsHolder(val themePrefsProvider: dagger.Lazy<ReaderSettings>)
