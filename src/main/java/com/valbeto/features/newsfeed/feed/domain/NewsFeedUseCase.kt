/*
 * Returns the repository's paged Listing of feed items for one category. The journey id, category
 * parcel and caller's scope are all passed on unchanged, so the repository's paging work can run
 * in the caller's coroutine scope.
 */
package com.valbeto.features.newsfeed.feed.domain

import androidx.paging.Listing
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.CoroutineScope

class NewsFeedUseCase(
    private val newsFeedRepository: NewsFeedRepository
) {
    operator fun invoke(
        journeyId: Int,
        categoryInfoParcel: CategoryInfoParcel,
        viewModelScope: CoroutineScope
    ): Listing<FeedItem> = newsFeedRepository.getNewsFeedItems(journeyId, categoryInfoParcel, viewModelScope)
}
