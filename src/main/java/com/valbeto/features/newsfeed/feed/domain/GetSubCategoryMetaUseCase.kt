/*
 * Watches sub-category metadata for one category id and turns the repository's nullable stream
 * into Results. Each non-null value becomes Success, and each null becomes an Error.
 */
package com.valbeto.features.newsfeed.feed.domain

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import com.valbeto.features.newsfeed.feed.ui.models.SubCategoryMeta
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.network.result.DataNotFoundException
import app.network.result.Result
import app.domain.usecase.FlowUseCase

class GetSubCategoryMetaUseCase(
    coroutineDispatcher: CoroutineDispatcher,
    private val newsFeedRepository: NewsFeedRepository,
) : FlowUseCase<Long, SubCategoryMeta>(coroutineDispatcher) {
    override fun execute(parameters: Long): Flow<Result<SubCategoryMeta>> {
        // A null is not skipped: for id 42 the flow emits an Error holding a DataNotFoundException
        // that names catId 42. Later non-null values still arrive as Success.
        return newsFeedRepository.getSubCategoryMetadata(parameters).map { meta ->
            meta?.let {
                Result.Success(it)
            } ?: Result.Error(DataNotFoundException("No sub category meta found for catId : $parameters"))
        }
    }
}
