/*
 * Wraps a flow of database Rajya entity results and re-emits each result with its payload
 * converted to RajyaData. Success and SuccessAndLoading payloads are sorted so that selected
 * entries come first and are then mapped. Error and Loading pass through unchanged. The work runs
 * once per upstream emission, inside the collector's coroutine, and nothing happens until the flow
 * is collected.
 */
package locationselection

import com.valbeto.features.locationselection.data.RajyaData
import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity
import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RajyaListFlow(
    private val upstream: Flow<Result<List<RajyaDataEntity>>>
) : Flow<Result<List<RajyaData>>> {

    override suspend fun collect(collector: FlowCollector<Result<List<RajyaData>>>) {
        upstream.collect { result ->
            val mapped = when (result) {
                is Result.Success -> Result.Success(toRajyaData(result.data))
                is Result.SuccessAndLoading -> Result.SuccessAndLoading(toRajyaData(result.data))
                is Result.Error -> result
                is Result.Loading -> result
            }
            collector.emit(mapped)
        }
    }

    /**
     * sortedWith is stable, so entries with equal selected values keep their upstream order. The
     * selected flag is used only for ordering and is not copied into RajyaData.
     */
    private fun toRajyaData(list: List<RajyaDataEntity>): List<RajyaData> {
        return list.sortedWith(RajyaDataComparator())
            .map {
                RajyaData(
                    id = it.rajyaId,
                    name = it.dispName,
                    nameEn = it.engName,
                    iconUrl = it.imgUrlSuffix,
                    section = it.position,
                    selected = it.isActive,
                    cityCount = it.priority,
                )
            }
    }
}
