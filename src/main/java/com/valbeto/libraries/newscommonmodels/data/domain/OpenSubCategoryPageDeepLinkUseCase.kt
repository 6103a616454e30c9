/*
 * Builds an openable deep link to a category's subcategory page from a parsed news-feed model, as
 * a suspend use case whose dispatcher is passed to the base class.
 */
package com.valbeto.libraries.newscommonmodels.data.domain

import com.valbeto.libraries.actions.data.NewsSubCategoryDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import app.deeplink6.Openable
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import app.support.DeepLinks
import app.domain.usecase.SuspendUseCase

class OpenSubCategoryPageDeepLinkUseCase(
    dispatcher: Dispatcher
) : SuspendUseCase<NewsFeedParsedDataModel, Openable>(dispatcher) {

    /**
     * categoryDisplayName fills categoryName, while the model's categoryName fills both
     * categoryNameEn and title; subSource and source are always the fixed strings shown.
     */
    override suspend fun execute(model: NewsFeedParsedDataModel): Openable =
        DeepLinks.toDeepLinkAction(
            NewsSubCategoryDeepLinkData(
                catId = model.categoryId.toString(),
                catDisplayName = model.categoryDisplayName,
                catEngName = model.categoryName,
                subSource = "-2",
                source = "Feed Section",
            )
        )

}
