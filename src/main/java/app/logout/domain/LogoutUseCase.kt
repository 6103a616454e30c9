/*
 * Logs the user out on the given dispatcher. It clears news-read data and cached user data, and
 * marks the user as logged out. It then records a Logout event, using the caller-supplied source
 * string and a UTC logout time. Finally it notifies tracking of the logout and resets Mixpanel
 * when that has been initialized.
 */
package app.logout.domain

import android.util.Log
import app.domain.usecase.SuspendUseCase
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import logout.LogoutRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber
import tracking.TrackingFacade
import trackingsetup.TrackingManager

class LogoutUseCase(
    private val repository: LogoutRepository,
    private val analytics: AnalyticsTracker,
    ioDispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Unit>(ioDispatcher) {

    override suspend fun execute(parameters: String) {
        repository.apply {
            newsReadDataSource.clearNewsReadData()
            userDataStore.lanlaTroDao.deleteAllLanlaTro()
            setUserLogout()
        }
        // Logout Datetime is formatted in UTC with no zone suffix, so anyone reading the value
        // must assume UTC.
        TrackingFacade.trackEventWithParams(
            "Logout",
            eventParams = hashMapOf("Source" to parameters),
            personProperties = mapOf("Login Status" to false),
            oneTimeProperties = hashMapOf(
                "Login Status" to false,
                "Logout Datetime" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date())
            ),
            options = analytics.eventConfig
        )
        // Clears the tracking state and resets Mixpanel only once it has been set up
        val trackingTrigger = TrackingManager.trackingTrigger
        trackingTrigger.onUserLogout()
        if (trackingTrigger.isMixPanelInitialized) {
            // The log line is written only when at least one Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.tag("Tracking_Mixpanel").log(Log.VERBOSE, null as Throwable?, "Reset")
            }
            trackingTrigger.mixPanelAPI.reset()
        }
    }
}
