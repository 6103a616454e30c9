/*
 * Returns the current auth UID for the home screen.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import app.repo.HomeDataSources
import kotlinx.coroutines.CoroutineDispatcher

class GetHomeStringUseCase(
    private val homeRepository: HomeDataSources,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, String>(dispatcher) {
    override suspend fun execute(parameters: Unit): String {
        // A null UID becomes an empty string, so callers never receive null.
        return homeRepository.authUidProvider.getUid() ?: ""
    }
}
