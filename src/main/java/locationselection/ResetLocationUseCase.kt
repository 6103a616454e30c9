/*
 * Reports whether any rajya is currently selected by delegating to the repository, running on the
 * dispatcher given to the use case base.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import kotlinx.coroutines.CoroutineDispatcher

class ResetLocationUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit) = locationSelectionRepository.isAnyRajyaSelected()
}
