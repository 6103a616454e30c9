/*
 * Reads the signed-in user's auth uid, null when there is none.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import app.repo.HomeDataSources
import kotlinx.coroutines.CoroutineDispatcher

class GetAuthIdUseCase(
    private val homeRepository: HomeDataSources,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, String?>(dispatcher) {
    override suspend fun execute(param: Unit): String? = homeRepository.authUidProvider.getUid()
}
