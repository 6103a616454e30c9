/*
 * Returns the edition stream for one edition code and date from EditionRemoteFetch. The choice
 * between the hybrid and the regular API comes from a remote config flag. That flag is resolved
 * each time execute runs, so a changed flag affects only later executions.
 */
package app.epaper.domain

import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import app.domain.usecase.FlowUseCase
import app.epaper.imagerequest.EditionRemoteFetch
import app.epaper.imagerequest.EpaperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetEditionStateUseCase(
    private val editionRepository: EpaperRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<EditionRequestInfo, Any?>(coroutineDispatcher) {
    override fun execute(parameters: EditionRequestInfo): Flow<Any?> {
        val featureFlag = FeatureRegistry.featureProviders

        // Remote flag deciding whether the hybrid API is used for the edition.
        val isHybridAPI =
            FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()

        // The result is typed Any?, and whatever EditionRemoteFetch emits passes through without
        // mapping, so callers must check what they receive.
        return EditionRemoteFetch(
            editionRepository = editionRepository,
            editionCode = parameters.editionCode,
            date = parameters.date,
            isHybridApi = isHybridAPI,
        ).asFlow()
    }
}
