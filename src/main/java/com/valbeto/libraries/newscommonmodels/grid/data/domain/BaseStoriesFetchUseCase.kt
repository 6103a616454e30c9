/*
 * Exposes the sub-category stories repository as a flow use case. A string parameter is handed
 * unchanged to the repository, and its stream of Result-wrapped parsed feed items is returned as
 * is. The dispatcher is only passed on to the FlowUseCase base.
 */
package com.valbeto.libraries.newscommonmodels.grid.data.domain

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.grid.data.repository.ISubCatsStoriesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

open class BaseStoriesFetchUseCase(
    coroutineDispatcher: CoroutineDispatcher,
    private val storiesRepository: ISubCatsStoriesRepository
) : FlowUseCase<String, List<NewsFeedParsedDataModel>>(coroutineDispatcher) {

    /**
     * Adds no filtering or mapping, so any error or empty list comes straight from the
     * repository's flow.
     */
    override fun execute(parameters: String): Flow<Result<List<NewsFeedParsedDataModel>>> =
        storiesRepository.getAllFeedItems(parameters)

}
