/*
 * Records that the user allowed notifications from the prompt, the flag the feed's notification
 * banner prompt reads (NotificationBannerPromptRepository.notificationPermissionGranted).
 */
package app.notificationsettings.domain

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import notification2.NotificationSettings

class SetNotificationBannerPromptShownUseCase(
    private val notificationSettings: NotificationSettings,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(param: Unit) {
        notificationSettings.notificationPermissionGranted = true
    }
}
