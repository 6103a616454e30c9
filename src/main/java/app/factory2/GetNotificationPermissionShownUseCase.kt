/*
 * Reads whether the notification permission prompt was already shown, the flag that
 * MarkNotificationPermissionShownUseCase sets.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import app.repo.HomeDataSources
import kotlinx.coroutines.CoroutineDispatcher

class GetNotificationPermissionShownUseCase(
    private val homeRepository: HomeDataSources,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(param: Unit): Boolean =
        homeRepository.onBoardLocalDataSource.onboardingPreferences.get().isNotificationPermissionShown
}
