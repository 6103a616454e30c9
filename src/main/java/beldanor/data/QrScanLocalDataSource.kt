/*
 * Holds the local sources for QR scanning: the QR info DAO, app info, and lazily provided login
 * and rewards preferences.
 */
package beldanor.data

import appinfo.IApp
import app.data.rewards.BeldaNorInfoDao
import javax.inject.Provider
import app.login3.LoginSharedPreferences
import settings.AnalyticsTracker

class QrScanLocalDataSource(
    val beldaNorInfoDao: BeldaNorInfoDao,
    val appInfo: IApp<String, Int, Boolean, Float>,
    val loginSharedPreferences: Provider<LoginSharedPreferences>,
    val rewardsSharedPreferences: Provider<AnalyticsTracker>
)
