/*
 * Records that the notification permission prompt was shown, the flag the home screen reads
 * (GetNotificationPermissionShownUseCase) before it asks again.
 */
package app.notificationsettings.domain

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource

class UpdateNotificationPermissionShownUseCase(
    private val onboardLocalDataSource: OnboardLocalDataSource,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(param: Unit) {
        onboardLocalDataSource.onboardingPreferences.get().isNotificationPermissionShown = true
    }
}
