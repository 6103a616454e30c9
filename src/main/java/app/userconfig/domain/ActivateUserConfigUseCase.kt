/*
 * Takes no input and returns nothing. It only asks the local data source of the user config
 * sources to fetch, using the dispatcher passed to SuspendUseCase.
 */
package app.userconfig.domain

import app.config.sync.UserConfigSources
import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ActivateUserConfigUseCase(
    private val configRepository: UserConfigSources,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(
    dispatcher
) {
    override suspend fun execute(parameters: Unit) {
        configRepository.localDataSource.activateUserConfig()
    }
}
