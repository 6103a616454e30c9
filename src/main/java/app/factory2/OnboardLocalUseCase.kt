/*
 * Builds a SessionCountReader over the onboarding local data source.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import onboard.data.OnboardLocalDataSource
import onboard.data.SessionCountReader

class OnboardLocalUseCase(
    private val onboardLocalDataSource: OnboardLocalDataSource,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, SessionCountReader>(dispatcher) {

    override suspend fun execute(parameters: Unit): SessionCountReader {
        // Switches to the dispatcher the data source exposes, so construction happens there rather
        // than on the use case's dispatcher.
        return withContext(onboardLocalDataSource.dispatcher) {
            with(onboardLocalDataSource) {
                SessionCountReader(this@OnboardLocalUseCase.onboardLocalDataSource)
            }
        }
    }

}
