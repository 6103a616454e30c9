/*
 * Sets onBoardingDone to true on the user preferences obtained from the onboarding local data
 * source.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import kotlinx.coroutines.CoroutineDispatcher

class MarkOnBoardingDoneUseCase(
    private val repository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit) {
        // The flag is only ever assigned true, so running this twice has the same effect as
        // running it once.
        repository.onboardingLocalDataSource.onboardingPreferences
            .get()
            .onBoardingDone = true
    }
}
