/*
 * Unselects a city by passing the Long parameter and false to the repository's
 * updateOnboardingFlag. The work runs on the dispatcher given to SuspendUseCase.
 */
package locationselection

import kotlinx.coroutines.CoroutineDispatcher
import app.factory5.LocationSelectionRepository
import app.domain.usecase.SuspendUseCase

class UnSelectCityUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Long, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Long) {
        locationSelectionRepository.updateOnboardingFlag(parameters, false)
    }


}
