/*
 * Adapts a flow of stored category entities into a flow of presentation PrefCategory models
 * without changing its timing or states. Collecting this flow subscribes to the upstream through a
 * private collector that converts each emitted Result and forwards it to the caller's collector,
 * so every upstream emission produces exactly one downstream emission.
 */
package cysatra

import app.network.result.Result
import com.valbeto.features.categorypreference.data.models.PrefCategory
import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefCategoryFlow(
    private val upstream: Flow<Result<List<CysaTraDataEntity>>>
) : Flow<Result<List<PrefCategory>>> {

    /**
     * Each collect call starts its own upstream collection; nothing is cached or shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Result<List<PrefCategory>>>) {
        upstream.collect(PrefCategoryCollector(collector))
    }

    /** Transform internal model to presentation model */
    private class PrefCategoryCollector(
        private val downstream: FlowCollector<Result<List<PrefCategory>>>
    ): FlowCollector<Result<List<CysaTraDataEntity>>> {

        override suspend fun emit(value: Result<List<CysaTraDataEntity>>) {
            // Both data-bearing states map entity fields one to one and keep list order, so a
            // Success with two entities becomes a Success with two PrefCategory items in the same
            // order, and an empty list stays empty; Error is forwarded as the same instance.
            val transformedValue: Result<List<PrefCategory>> = when (value) {
                is Result.Success -> Result.Success(value.data.map {
                    PrefCategory(
                        id = it.categoryId,
                        nameEn = it.englishName,
                        displayName = it.displayName,
                        imageUrl = it.imageUrl,
                        selected = it.selected
                    )
                })

                is Result.Error -> value
                is Result.SuccessAndLoading -> Result.SuccessAndLoading(value.data.map {
                    PrefCategory(
                        id = it.categoryId,
                        nameEn = it.englishName,
                        displayName = it.displayName,
                        imageUrl = it.imageUrl,
                        selected = it.selected
                    )
                })

                // Loading carries no data, so the same object is emitted again.
                Result.Loading -> Result.Loading
            }

            // Suspends until the downstream collector has handled the value, so upstream emission
            // is paced by the consumer.
            downstream.emit(transformedValue)
        }
    }
}
