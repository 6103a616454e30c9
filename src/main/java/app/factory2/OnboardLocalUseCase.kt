/*
 * Builds a SessionCountReader over the onboarding local data source.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import onboard.data.OnboardLocalDataSource

class OnboardLocalUseCase(
    private val onboardLocalDataSource: OnboardLocalDataSource,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Long>(dispatcher) {

    override suspend fun execute(parameters: Unit): Long {
        // Switches to the dispatcher the data source exposes, so construction happens there rather
        // than on the use case's dispatcher.
        return withContext(onboardLocalDataSource.dispatcher) {
            with(onboardLocalDataSource) {
                getSessionCount()
            }
        }
    }

}
