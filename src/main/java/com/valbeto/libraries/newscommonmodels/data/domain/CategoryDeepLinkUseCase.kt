/*
 * Builds an Openable for a feed item's category by copying the item's category fields, its list
 * position as text, the current screen from ScreenInfo and the caller's sub-source into
 * NewsCategoryDeepLinkData, then converting it with toDeepLinkAction.
 */
package com.valbeto.libraries.newscommonmodels.data.domain

import app.deeplink6.Openable
import app.actions.toDeepLinkAction
import app.domain.usecase.SuspendUseCase
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.NewsCategoryDeepLinkData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import kotlinx.coroutines.CoroutineDispatcher

class CategoryDeepLinkUseCase(
    dispatcher: CoroutineDispatcher,
    private val screenInfo: ScreenInfo,
) : SuspendUseCase<CategoryDeepLinkUseCase.Parameter, Openable>(dispatcher) {
    data class Parameter(
        val position: Int,
        val newsFeedParsedDataModel: NewsFeedParsedDataModel,
        val subSource: String?
    )

    override suspend fun execute(parameter: Parameter): Openable {
        val newsFeedParsedDataModel = parameter.newsFeedParsedDataModel

        /**
         * requireNotNull throws IllegalArgumentException when the item has no categoryId, so
         * callers must only pass items that carry one; the display name fills categoryName while
         * categoryName fills the slug.
         */
        return NewsCategoryDeepLinkData(
            catId = requireNotNull(newsFeedParsedDataModel.categoryId),
            catDisplayName = newsFeedParsedDataModel.categoryDisplayName,
            catEngName = newsFeedParsedDataModel.categoryName,
            position = parameter.position.toString(),
            source = screenInfo.current,
            subSource = parameter.subSource
        ).toDeepLinkAction()
    }
}
