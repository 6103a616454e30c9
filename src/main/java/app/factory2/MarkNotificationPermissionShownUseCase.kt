/*
 * Records that the notification permission dialog was shown by setting
 * isNotificationPermissionShown on the onboarding preferences object.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import app.repo.HomeDataSources
import kotlinx.coroutines.CoroutineDispatcher

/**
 * UseCase for marking that notification permission dialog has been shown.
 */
class MarkNotificationPermissionShownUseCase(
    private val homeRepository: HomeDataSources,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) {
        // Always sets true; nothing in this use case clears it.
        homeRepository.onBoardLocalDataSource.onboardingPreferences.get().apply {
            isNotificationPermissionShown = true
        }
    }
}
