/*
 * Maps parameters onto a UserConfigRepository built over the shared config sources and returns
 * that repository's flow, typed as Any.
 */
package app.userconfig.domain

import app.config.sync.UserConfigRepository
import app.config.sync.UserConfigSources
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetUserConfigUseCase(
    private val configRepository: UserConfigSources,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetUserConfigParams, Any>(dispatcher) {

    /**
     * Every call builds a new repository, so separate calls never share refresh state.
     */
    override fun execute(parameters: GetUserConfigParams): Flow<Result<Any>> {
        return UserConfigRepository(
            configRepository,
            parameters.hardRefreshRequestViaVM,
            parameters.threshold
        ).asFlow()
    }
}
