/*
 * Input for NewsFeedAutoRefreshUseCase: the category being refreshed and the view-model scope
 * handed to AutoRefreshEnableUseCase.
 */
package com.valbeto.features.newsfeed.feed.domain

import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.CoroutineScope

data class NewsFeedAutoRefreshUseCaseData (val categoryInfoParcel : CategoryInfoParcel,
                                           val viewModelScope: CoroutineScope)
