/*
 * Maps a category to LocalCategorySelectData results describing its selected local cities. Only
 * category id 12022 observes the repository's ordered stream of selected cities, and it emits one
 * result per list for as long as that stream runs. Any other id gets one result and the flow
 * completes. selectCities remembers the last ids so that a repeated list can be told apart from a
 * changed one.
 */
package com.valbeto.features.newsfeed.feed.domain

import android.util.Log
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.features.newsfeed.feed.repository.NewsFeedTabItemsRepository
import com.valbeto.features.newsfeed.feed.repository.toFeedCategory
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class LocalCategoryNoCitySetUseCase(
   private val newsFeedTabItemsRepository: NewsFeedTabItemsRepository,
   defaultCoroutineDispatcher : CoroutineDispatcher
) : FlowUseCase<CategoryInfoParcel, LocalCategorySelectData>(defaultCoroutineDispatcher) {

    /**
     * Ids of the last non-empty list, kept for the life of this instance and shared by every flow
     * it returns; an empty list does not clear it.
     */
    private val selectCities = mutableListOf<Long>()

    // States: 0 = no local city selected, 1 = category is not 12022,
    // 2 = selected cities changed, 3 = selected cities unchanged
    override fun execute(parameters: CategoryInfoParcel): Flow<Result<LocalCategorySelectData>> = flow {
        if ("12022" == parameters.catId.toString()) {
            newsFeedTabItemsRepository.allSelectedRajyaCitesOrdered.collect {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "LocalCategoryNoCitySetUseCase newsFeedTabItemsRepository.getAllSelectedRajyaCitesOrdered")
                }
                if (it.isEmpty()) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "LocalCategoryNoCitySetUseCase LocalCities Not Selected")
                    }
                    emit(
                        Result.Success(
                            LocalCategorySelectData(
                                state = 0,
                                cityList = null
                            )
                        )
                    )
                    // Ends handling of this list only; collection continues with the next list.
                    return@collect
                } else {
                    val dradeLio: List<FeedCategory>
                    // Converts each tab item to a FeedCategory, keeping their order.
                    with(it.map { tabItem -> tabItem.toFeedCategory() }) {
                        dradeLio = this
                    }
                    val catIds: List<Long> = dradeLio.map { category -> category.id }
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "LocalCategoryNoCitySetUseCase $dradeLio")
                    }
                    // The comparison is element-wise and ordered: after [5, 7] is stored, [5, 7]
                    // yields state 3 and [7, 5] yields state 2. The first non-empty list always
                    // differs from the empty starting list.
                    if (catIds != selectCities) {
                        // Stored before emitting so the next list is compared with this one.
                        selectCities.clear()
                        selectCities.addAll(catIds)
                        emit(
                            Result.Success(
                                LocalCategorySelectData(
                                    state = 2,
                                    cityList=dradeLio
                                )
                            )
                        )
                        return@collect
                    } else {
                        emit(
                            Result.Success(
                                LocalCategorySelectData(
                                    state = 3,
                                    cityList=dradeLio
                                )
                            )
                        )
                    }
                }
            }
        }else{
            // Other categories never read the repository.
            emit(
                Result.Success(
                    LocalCategorySelectData(
                        state = 1,
                        cityList = null
                    )
                )
            )
        }
    }
}
