/*
 * Updates the stored session count by running a SessionCountUpdater over the onboarding local data
 * source.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import onboard.data.OnboardLocalDataSource
import onboard.data.SessionCountUpdater

class UpdateSessionCountUseCase(
    val onboardLocalDataSource: OnboardLocalDataSource,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) {
        // The update runs on the data source's own dispatcher, whatever dispatcher this use case
        // was built with.
        withContext(onboardLocalDataSource.dispatcher) {
            SessionCountUpdater(onboardLocalDataSource).update()
        }
    }
}
