/*
 * Streams the feed categories for a given key from the repository, turning each stored entity into
 * a FeedCategory and putting the fixed top-news category first. Error and Loading results pass
 * through untouched. Both data-bearing results are rebuilt with the same list logic and keep their
 * original Result kind.
 */
package com.valbeto.features.newsfeed.categoires.domain

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository
import com.valbeto.features.newsfeed.categoires.data.repository.toFeedCategory
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DradeLioUseCase(
    private val dradeLioRepository: DradeLioRepository,
    val topNewFeedCategory: FeedCategory,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<String, List<FeedCategory>>(coroutineDispatcher) {

    override fun execute(parameters: String): Flow<Result<List<FeedCategory>>> {
        return dradeLioRepository.getDradeLio(parameters).map {
            when (it) {
                is Result.Error -> it
                is Result.Loading -> it
                is Result.Success -> {
                    val data = it.data
                    // Capacity is size + 1 to leave room for the top-news entry at the front.
                    val dradeLioList = ArrayList<FeedCategory>(data.size + 1)
                    // The top-news entry is added only when the repository returned at least one
                    // category, so an empty result stays empty instead of showing a lone top-news
                    // tab. For example, 3 entities give a list of 4, and 0 give 0.
                    if (data.isNotEmpty()) {
                        dradeLioList.add(topNewFeedCategory)
                    }
                    data.forEach {
                        val feedCategory = it.toFeedCategory()
                        dradeLioList.add(feedCategory)
                    }
                    return@map Result.Success(dradeLioList)
                }

                is Result.SuccessAndLoading -> {
                    val data = it.data
                    val dradeLioList = ArrayList<FeedCategory>(data.size + 1)
                    if (data.isNotEmpty()) {
                        dradeLioList.add(topNewFeedCategory)
                    }
                    data.forEach {
                        val feedCategory = it.toFeedCategory()
                        dradeLioList.add(feedCategory)
                    }
                    return@map Result.SuccessAndLoading(dradeLioList)
                }
            }
        }
    }
}
