/*
 * Adds no behaviour of its own: it hands the stories fetch use case, the subcategory deep-link use
 * case, the feed item and the grid telemetry unchanged, in the same order, to
 * CategoryGridViewModel.
 */
package com.valbeto.features.categorygrid.viewmodel

import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry
import app.serialization2.FeedItem2
import app.categorygrid.CategoryGridViewModel2 as CategoryGridViewModel
import com.valbeto.libraries.newscommonmodels.grid.data.domain.BaseStoriesFetchUseCase as StoriesFetchUseCase

class CategoryGridViewModel2(
    fetchUseCase: StoriesFetchUseCase,
    openSubCategoryPageDeepLinkUseCase: OpenSubCategoryPageDeepLinkUseCase,
    deepLinkData: FeedItem2,
    categoryGridTelemetry: CategoryGridTelemetry,
) : CategoryGridViewModel(
    fetchUseCase,
    openSubCategoryPageDeepLinkUseCase,
    deepLinkData,
    categoryGridTelemetry,
)
