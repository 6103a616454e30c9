/*
 * Wraps a flow of explore database entities and turns it into a flow of ExploreData. Each result
 * is converted by a private collector through ExploreDataMapper. The flow is cold, so every
 * collect call collects the source again.
 */
package app.explore.repository

import app.network.result.Result
import com.valbeto.features.explore.data.repository.ExploreData
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExploreDataFlow(
    private val sourceFlow: Flow<Result<List<ExploreDataEntity>>>
) : Flow<Result<List<ExploreData>>> {

    override suspend fun collect(collector: FlowCollector<Result<List<ExploreData>>>) {
        sourceFlow.collect(ExploreMappingCollector(collector))
    }

    private class ExploreMappingCollector(
        private val collector: FlowCollector<Result<List<ExploreData>>>
    ) : FlowCollector<Result<List<ExploreDataEntity>>> {
        override suspend fun emit(value: Result<List<ExploreDataEntity>>) {
            // Only the two data-carrying cases are rebuilt with mapped lists. Error and Loading
            // carry no entity data, so they pass through as the same objects.
            val mapped = when (value) {
                is Result.Success -> Result.Success(
                    data = value.data.map(ExploreDataMapper::toExploreData)
                )
                is Result.SuccessAndLoading -> Result.SuccessAndLoading(
                    data = value.data.map(ExploreDataMapper::toExploreData)
                )
                is Result.Error -> value
                is Result.Loading -> value
            }
            // Mapping runs in the collector's coroutine, so a mapper exception during JSON
            // decoding stops the collection.
            collector.emit(mapped)
        }
    }
}
