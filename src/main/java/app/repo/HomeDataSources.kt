/*
 * Groups the FTUE, home, update API, theme, onboarding and auth dependencies in one object, so
 * callers such as AppConfigUpdater receive them together and reach each one by its property.
 */
package app.repo

import app.factory.HomePreferencesHolder
import app.theme.data.AppThemeLocalDataSource
import auth3.AuthUidProvider
import data.remote.update.UpdateApiHolder
import ftue.data.FtueLocalDataSource
import onboard.data.OnboardLocalDataSource

class HomeDataSources(
    val ftueLocalDataSource: FtueLocalDataSource,
    val homeLocalDataSource: HomePreferencesHolder,
    val remoteDataSource: UpdateApiHolder,
    val appThemeLocalDataSource: AppThemeLocalDataSource,
    val onBoardLocalDataSource: OnboardLocalDataSource,
    val authUidProvider: AuthUidProvider,
)
