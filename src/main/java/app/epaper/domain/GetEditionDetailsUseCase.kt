/*
 * Returns the detailed edition stream from MagazineEditionRemoteFetch for the requested edition
 * code and date. The hybrid-API choice comes from the same remote config flag used for the edition
 * state and is resolved anew on every execute call.
 */
package app.epaper.domain

import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import app.config.DbEdition
import app.domain.usecase.FlowUseCase
import app.epaper.imagerequest.EpaperRepository
import app.epaper.imagerequest.MagazineEditionRemoteFetch
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetEditionDetailsUseCase(
    private val editionRepository: EpaperRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<EditionRequestInfo, DbEdition>(coroutineDispatcher) {
    override fun execute(parameters: EditionRequestInfo): Flow<Result<DbEdition>> {
        val featureFlag = FeatureRegistry.featureProviders

        // Remote flag deciding whether the hybrid API is used for the edition.
        val isHybridAPI =
            FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()
        return MagazineEditionRemoteFetch(
            repository = editionRepository,
            editionId = parameters.editionCode,
            editionDate = parameters.date,
            useDefaultFilter = isHybridAPI,
        ).asFlow()
    }
}
