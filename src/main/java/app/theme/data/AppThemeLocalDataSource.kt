/*
 * Gives access to reader settings through a Provider, read by calling get() each time they are
 * needed.
 */
package app.theme.data

import app.settings2.ReaderSettings
import javax.inject.Provider

class AppThemeLocalDataSource(
  val appThemeSharedPreferences: Provider<ReaderSettings>
)
