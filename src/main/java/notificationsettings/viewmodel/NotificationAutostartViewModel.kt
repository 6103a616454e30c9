/*
 * Exposes the autostart info use case to the UI as LiveData and holds the autostart permission
 * helper and analytics so the screen can reach them through this view model.
 */
package notificationsettings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.network.result.Result
import app.notifications.NotificationAutoStartInfo
import app.notificationsettings.domain.GetNotificationAutostartUsecase
import autostart.AutoStartPermissionHelper
import autostart.NotificationSettingsAnalytics

class NotificationAutostartViewModel(
    getNotificationAutostartUsecase: GetNotificationAutostartUsecase,
    val autoStartPermissionHelper: AutoStartPermissionHelper,
    val notificationSettingsTelemetry: NotificationSettingsAnalytics,
) : ViewModel() {
    /**
     * The use case is invoked once, at construction; asLiveData collects its flow only while the
     * LiveData has an active observer.
     */
    val autostartState: LiveData<Result<NotificationAutoStartInfo>> =
        getNotificationAutostartUsecase(Unit).asLiveData()
}
