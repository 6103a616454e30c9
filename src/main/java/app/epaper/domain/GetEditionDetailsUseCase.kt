/*
 * Returns the detailed edition stream from MagazineEditionRemoteFetch for the requested edition
 * code and date. The hybrid-API choice comes from the same remote config flag used for the edition
 * state and is resolved anew on every execute call.
 */
package app.epaper.domain

import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import app.domain.usecase.FlowUseCase
import app.epaper.imagerequest.EpaperRepository
import app.epaper.imagerequest.MagazineEditionRemoteFetch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetEditionDetailsUseCase(
    private val editionRepository: EpaperRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<EditionRequestInfo, Any?>(coroutineDispatcher) {
    override fun execute(parameters: EditionRequestInfo): Flow<Any?> {
        val featureFlag = FeatureRegistry.featureProviders

        // Remote flag deciding whether the hybrid API is used for the edition.
        val isHybridAPI =
            FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()
        // The fetch's flow is returned as is, typed Any?, so callers must check each emission's
        // type themselves.
        return MagazineEditionRemoteFetch(
            editionRepository = editionRepository,
            editionCode = parameters.editionCode,
            date = parameters.date,
            isHybridApi = isHybridAPI,
        ).asFlow()
    }
}
