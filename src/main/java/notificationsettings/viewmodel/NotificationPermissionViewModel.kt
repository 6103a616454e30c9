/*
 * A lighter form of the prompt view model that handles only acceptance, with no tracking on open
 * and no skip handling.
 */
package notificationsettings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notificationsettings.domain.SetNotificationBannerPromptShownUseCase
import autostart.NotificationSettingsAnalytics
import kotlinx.coroutines.launch

class NotificationPermissionViewModel(
    val notificationSettingsTelemetry: NotificationSettingsAnalytics,
    private val markNotificationPermissionGrantUseCase: SetNotificationBannerPromptShownUseCase,
) : ViewModel() {
    /**
     * The launched job is cancelled with viewModelScope when the view model is cleared.
     */
    fun markNotificationPermissionAccepted() {
        viewModelScope.launch {
            markNotificationPermissionGrantUseCase(Unit)
        }
    }
}
