/*
 * Decides whether to offer the auto-start permission dialog for a notification category, and
 * returns the deep-link action that opens it inside an OpenDialog. showAutoStartDialog returns
 * null early when the notification arrived in the background or the auto-start check fails. It
 * then compares a stored display count and last-display time against remote config limits. Only
 * when every check passes does showDialogFragment update that shared state and build the action.
 */
package app.notificationsettings.domain

import android.util.Log
import app.actions.toDeepLinkAction
import app.deeplink6.Openable
import bottomsheet.BottomSheetSession.markShownOnce
import app.domain.usecase.SuspendUseCase
import timber.log.Timber
import app.notification.prefs.NotificationPrefsDatabase as PreferenceStore
import notification3.NotificationPref as PreferenceKey
import autostart.AutoStartPermissionHelper
import com.valbeto.libraries.actions.data.NotificationAutoStartDeepLinkData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import notification.NotificationRepository
import notificationsettings2.NotificationSettingsRepository

class AutoStartUsecase(coroutineDispatcher: CoroutineDispatcher,
    private val autoStartDataSource: AutoStartPermissionHelper,
    private val repository: NotificationSettingsRepository,
    private val notificationSettingsConfig: RemoteConfig,
    private val notificationRepository: NotificationRepository,
    ): SuspendUseCase<String, OpenDialog>(coroutineDispatcher) {
    override suspend fun execute(parameters: String): OpenDialog {
        val displayAction = showAutoStartDialog(parameters)
        return OpenDialog(displayAction)
    }
    /**
     * Every path that should not show a dialog returns null, and only showDialogFragment produces
     * a non-null Openable.
     */
    private suspend fun showAutoStartDialog(category: String): Openable? {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "AUTOSTART: called method")
        }
        notificationRepository.getPrefDatasource()
        val context = notificationRepository.context
        // Delegated preference read that falls back to false when the key was never written.
        val receivedInBackground: Boolean by PreferenceStore.getInstance(context)
            .booleanPref(PreferenceKey.NOTIFICATION_RECEIVED_IN_BACKGROUND, false)
        if (receivedInBackground) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "AUTOSTART: received in background, not show")
            }
            return null
        }
        // The auto-start check runs on the helper's own dispatcher rather than on the use case's.
        val autoStartGranted: Boolean = withContext(autoStartDataSource.dispatcher) {
            autoStartDataSource.isAutoStartAvailable()
        }
        if (!autoStartGranted) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "AUTOSTART: autostart permission not enabled, not show")
            }
            return null
        }
        val currentDisplayCount: Int = repository.localDataSource.notificationSettingsPref.autoStartDialogDisplayCount
        // The remote endTime value acts as the cap on how many times the dialog may be shown; once
        // the stored count reaches it, the method falls through to null.
        val remoteDisplayCount = notificationSettingsConfig.endTime.toInt()
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "AUTOSTART: display count $currentDisplayCount and remote Count $remoteDisplayCount")
        }
        if (currentDisplayCount < remoteDisplayCount) {
            val lastDisplayTimeInMilli: Long = repository.localDataSource.notificationSettingsPref.autoStartDialogDisplayTimeInMillis
            var calculatedLastDisplayTimeInMilli: Long = 0
            // A zero timestamp means nothing has been stamped yet, so the current time is stored
            // and the first-display delay starts from this call instead of letting the dialog show
            // at once.
            if (lastDisplayTimeInMilli == 0L) {
                calculatedLastDisplayTimeInMilli = System.currentTimeMillis()
                repository.localDataSource.notificationSettingsPref
                    .autoStartDialogDisplayTimeInMillis = calculatedLastDisplayTimeInMilli
            } else {
                calculatedLastDisplayTimeInMilli = lastDisplayTimeInMilli
            }
            val displayDialog: Boolean
            if (currentDisplayCount == 0) {
                // The first display waits startTime minutes, so startTime 5 gives 5 * 60 * 1000 =
                // 300000 ms after the stamped time.
                val startMillis = notificationSettingsConfig.startTime * 60 * 1000
                displayDialog = System.currentTimeMillis() > calculatedLastDisplayTimeInMilli + startMillis
            } else {
                // Later displays wait duration days, so duration 2 gives 2 * 86400000 = 172800000
                // ms after the previous display.
                val durationMillis = notificationSettingsConfig.duration * 24 * 60 * 60 * 1000
                displayDialog = System.currentTimeMillis() > calculatedLastDisplayTimeInMilli + durationMillis
            }
            if (displayDialog) {
                // If markShownOnce reports false for this key, no dialog is returned and the count
                // and timestamp stay unchanged.
                if (!markShownOnce("AutoStart")) return null
                if (Timber.treeCount > 0) {
                    Timber.log(Log.DEBUG, null as Throwable?, "AUTOSTART: show dialog")
                }
                return showDialogFragment(category)
            }
        }
        return null
    }
    /**
     * Raising the count and restamping the time here moves the next check onto the day-based gap
     * and closer to the remote cap.
     */
    private fun showDialogFragment(name: String): Openable? {
        repository.localDataSource.notificationSettingsPref.autoStartDialogDisplayCount =
            repository.localDataSource.notificationSettingsPref
                .autoStartDialogDisplayCount + 1
        repository.localDataSource.notificationSettingsPref
            .autoStartDialogDisplayTimeInMillis = System.currentTimeMillis()
        return toDeepLinkAction(NotificationAutoStartDeepLinkData(name))
    }
}
