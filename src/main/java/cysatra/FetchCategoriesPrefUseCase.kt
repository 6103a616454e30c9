/*
 * Produces the preferred-category list as a flow of Result by reading through
 * CysaTraSyncResource over the repository and mapping its entities to PrefCategory with
 * PrefCategoryFlow; the dispatcher is handed to the FlowUseCase base.
 */
package cysatra

import app.cysatra.CysaTraRepository
import app.cysatra.CysaTraSyncResource
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.features.categorypreference.data.models.PrefCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Fetch list of preferred categories to be selected by the user.
 *
 * Parameters : None
 * Returns    : List of [PrefCategory]
 */
class FetchCategoriesPrefUseCase(
    private val dradeLioRepository: CysaTraRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<PrefCategory>>(coroutineDispatcher) {

    /**
     * The Unit parameter is ignored; every call builds a fresh resource, and no work runs until
     * the flow is collected.
     */
    override fun execute(parameters: Unit): Flow<Result<List<PrefCategory>>> {
        return PrefCategoryFlow(
            upstream = CysaTraSyncResource(
                repository = dradeLioRepository,
            ).asFlow()
        )
    }
}
