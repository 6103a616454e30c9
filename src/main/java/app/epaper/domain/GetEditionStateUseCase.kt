/*
 * Returns the edition stream for one edition code and date from EditionRemoteFetch. The choice
 * between the hybrid and the regular API comes from a remote config flag. That flag is resolved
 * each time execute runs, so a changed flag affects only later executions.
 */
package app.epaper.domain

import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import app.config.DbEdition
import app.domain.usecase.FlowUseCase
import app.epaper.imagerequest.EditionRemoteFetch
import app.epaper.imagerequest.EpaperRepository
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetEditionStateUseCase(
    private val editionRepository: EpaperRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<EditionRequestInfo, DbEdition>(coroutineDispatcher) {
    override fun execute(parameters: EditionRequestInfo): Flow<Result<DbEdition>> {
        val featureFlag = FeatureRegistry.featureProviders

        // Remote flag deciding whether the hybrid API is used for the edition.
        val isHybridAPI =
            FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()

        return EditionRemoteFetch(
            repository = editionRepository,
            editionId = parameters.editionCode,
            editionDate = parameters.date,
            useDefaultFilter = isHybridAPI,
        ).asFlow()
    }
}
