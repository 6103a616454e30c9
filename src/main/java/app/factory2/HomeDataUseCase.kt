/*
 * Answers whether onboarding has been completed, delegating straight to the onboarding local data
 * source reached through the home data sources.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import app.repo.HomeDataSources
import kotlinx.coroutines.CoroutineDispatcher

class HomeDataUseCase(
    private val homeRepository: HomeDataSources,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return homeRepository.onBoardLocalDataSource.isOnBoardingCompleted() == true
    }
}
