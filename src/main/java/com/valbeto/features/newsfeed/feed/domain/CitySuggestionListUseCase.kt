/*
 * Turns the repository's city suggestion stream into a capped list of CityData, rebuilding each
 * item from its id, display name and English name. The Result state of each emission is kept:
 * data-carrying states are mapped and cut to the first twelve cities, while Error and Loading pass
 * through unchanged.
 */
package com.valbeto.features.newsfeed.feed.domain

import com.valbeto.features.newsfeed.feed.repository.CityRepository
import com.valbeto.libraries.cityselectioncommon.data.repository.CityData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.network.result.Result
import app.domain.usecase.FlowUseCase

class CitySuggestionListUseCase(private val cityDataRepository: CityRepository, coroutineDispatcher: CoroutineDispatcher) :
    FlowUseCase<Unit, List<CityData>>(coroutineDispatcher) {
    override fun execute(parameters: Unit): Flow<Result<List<CityData>>> {
        return cityDataRepository.getCitySuggestionListData().map {
            // SuccessAndLoading and Success both carry data, so both get the same mapping and cap;
            // Error and Loading hold no list and are returned as they are.
            when (it) {
                is Result.SuccessAndLoading -> Result.SuccessAndLoading(it.data.map {
                    CityData(
                        it.cityId,
                        it.dispName,
                        it.engName
                    )
                }.let {
                    // at most 12 suggestions are shown
                    val subListSize = it.subList(0, minOf(12, it.size))
                    subListSize
                })

                is Result.Success -> {
                    val data = it.data.map {
                        CityData(
                            it.cityId,
                            it.dispName,
                            it.engName
                        )
                    }.let {
                        // With 20 cities this keeps indexes 0 to 11, with 5 it keeps all 5, and an
                        // empty list stays empty, because minOf never lets the end index exceed
                        // the size.
                        val subListSize = it.subList(0, minOf(12, it.size))
                        subListSize
                    }
                    // Only this branch produces a plain Success, so callers can tell it apart from
                    // SuccessAndLoading even though both hold the same capped list.
                    Result.Success(data)
                }

                is Result.Error -> it
                is Result.Loading -> it
            }
        }

    }
}
