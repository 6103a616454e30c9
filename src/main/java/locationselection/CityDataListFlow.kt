/*
 * Adapts a flow of city entity results into a flow of CityData results. Each upstream emission is
 * re-wrapped one for one. Success and SuccessAndLoading lists are sorted by
 * CityDataEntityComparator and copied field by field, and Error and Loading values pass through
 * unchanged. Nothing runs until collect is called, and each collect call collects the upstream
 * flow again.
 */
package locationselection

import com.valbeto.features.locationselection.data.CityData
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result

/**
 * we are sorting the data check on [CityDataEntityComparator]
 */
class CityDataListFlow(
    private val flow: Flow<Result<List<CityDataEntity>>>
) : Flow<Result<List<CityData>>> {
    /**
     * Conversion and forwarding happen inside the upstream collector, so a slow downstream
     * collector also holds up the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Result<List<CityData>>>) {
        flow.collect(object : FlowCollector<Result<List<CityDataEntity>>> {
            override suspend fun emit(value: Result<List<CityDataEntity>>) {
                val output: Result<List<CityData>> = when (value) {
                    is Result.Error -> value
                    is Result.Loading -> value
                    is Result.Success -> {
                        // The sort comes before the map because the comparator works on
                        // CityDataEntity. The output's selected is filled from the entity's
                        // selected, which is also what the sort reads.
                        Result.Success(
                            value.data.sortedWith(CityDataEntityComparator()).map {
                                CityData(
                                    id = it.cityId,
                                    name = it.displayName,
                                    nameEn = it.englishName,
                                    selected = it.selected,
                                    stateId = it.parentId,
                                    stateName = it.imageUrl
                                )
                            }
                        )
                    }
                    is Result.SuccessAndLoading -> {
                        // Uses the same sort and mapping as the Success branch, but keeps the
                        // SuccessAndLoading wrapper so collectors still see data and loading
                        // together.
                        Result.SuccessAndLoading(
                            value.data.sortedWith(CityDataEntityComparator()).map {
                                CityData(
                                    id = it.cityId,
                                    name = it.displayName,
                                    nameEn = it.englishName,
                                    selected = it.selected,
                                    stateId = it.parentId,
                                    stateName = it.imageUrl
                                )
                            }
                        )
                    }
                }
                // Exactly one value is emitted for each upstream value, in the same order.
                collector.emit(output)
            }
        })
    }
}
