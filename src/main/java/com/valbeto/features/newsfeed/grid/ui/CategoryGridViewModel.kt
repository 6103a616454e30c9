/*
 * Wires the sub-category stories fetch, deep-link opening, the screen's deep-link data and the
 * grid telemetry into the base grid view model. It adds no behaviour of its own.
 */
package com.valbeto.features.newsfeed.grid.ui

import app.categorygrid.CategoryGridViewModel2 as BaseCategoryGridViewModel
import com.valbeto.features.newsfeed.grid.data.domain.FetchSubCategoriesStoriesUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry
import app.serialization2.FeedItem2 as DeepLinkData

/**
 * This is the type the fragment requests through viewModels, so all of its constructor arguments
 * must come from the injected factory.
 */
class CategoryGridViewModel(
    fetchUseCase: FetchSubCategoriesStoriesUseCase,
    openSubCategoryPageDeepLinkUseCase: OpenSubCategoryPageDeepLinkUseCase,
    deepLinkData: DeepLinkData,
    categoryGridTelemetry: CategoryGridTelemetry,
) : BaseCategoryGridViewModel(
    fetchUseCase = fetchUseCase,
    openSubCategoryPageDeepLinkUseCase = openSubCategoryPageDeepLinkUseCase,
    deepLinkData = deepLinkData,
    categoryGridTelemetry = categoryGridTelemetry,
)
