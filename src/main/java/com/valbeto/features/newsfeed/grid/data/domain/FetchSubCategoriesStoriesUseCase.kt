/*
 * Passes a coroutine dispatcher and the sub-category story repository to the shared
 * BaseStoriesFetchUseCase and adds no behaviour of its own.
 */
package com.valbeto.features.newsfeed.grid.data.domain

import com.valbeto.features.newsfeed.grid.data.repository.SubCatStoriesByCategoryRepository
import com.valbeto.libraries.newscommonmodels.grid.data.domain.BaseStoriesFetchUseCase
import kotlinx.coroutines.CoroutineDispatcher

class FetchSubCategoriesStoriesUseCase(
    coroutineDispatcher: CoroutineDispatcher,
    categoryGridRepository: SubCatStoriesByCategoryRepository,
) : BaseStoriesFetchUseCase(
    coroutineDispatcher = coroutineDispatcher,
    storiesRepository = categoryGridRepository,
)
