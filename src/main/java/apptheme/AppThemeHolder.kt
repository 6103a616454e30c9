/*
 * Keeps an AppThemeLocalDataSource reachable through a public property.
 */
package apptheme

import app.theme.data.AppThemeLocalDataSource

class AppThemeHolder(val appThemeLocalDataSource: AppThemeLocalDataSource)
