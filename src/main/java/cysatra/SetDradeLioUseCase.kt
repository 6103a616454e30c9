/*
 * Sends the user's chosen category values through PostSelectedCategoriesResource backed by the
 * repository, reporting progress and outcome as a flow of Result<Unit>.
 */
package cysatra

import app.cysatra.CysaTraRepository
import app.cysatra.PostSelectedCategoriesResource
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SetDradeLioUseCase(
    private val repository: CysaTraRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<List<Long>, Boolean>(coroutineDispatcher) {

    /**
     * A new resource is built per call, so nothing is posted until the returned flow is collected.
     */
    override fun execute(categories: List<Long>): Flow<Result<Boolean>> =
        PostSelectedCategoriesResource(
            repository = repository,
            categoryIds = categories
        ).asFlow()
}
