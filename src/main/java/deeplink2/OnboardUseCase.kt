/*
 * Returns the stored onboarding entity, or null, read on the local data source's own dispatcher
 * rather than the one given to the base use case.
 */
package deeplink2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import onboard.data.OnboardLocalDataSource
import app.domain.usecase.SuspendUseCase

class OnboardUseCase(
    private val onboardLocalDataSource: OnboardLocalDataSource,
    dispatcher: CoroutineDispatcher
) :
    SuspendUseCase<Unit, OnBoardEntity?>(dispatcher) {

    override suspend fun execute(parameters: Unit): OnBoardEntity? {
        return withContext(onboardLocalDataSource.dispatcher) { onboardLocalDataSource.onBoard }
    }
}
