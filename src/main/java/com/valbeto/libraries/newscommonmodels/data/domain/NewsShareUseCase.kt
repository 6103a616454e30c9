/*
 * Turns a feed item into ShareContent: the heading is the header title with its slug added in
 * front by ShareUtils.prependBoldPrefix, and the other fields are copied from the item, with ids
 * and times turned into text.
 */
package com.valbeto.libraries.newscommonmodels.data.domain

import share.ShareUtils
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.uicomponents.models.ImageUiComponent

class NewsShareUseCase(private val shareUtils: ShareUtils) {
    operator fun invoke(
        newsFeedParsedDataModel: NewsFeedParsedDataModel
    ): ShareContent {
        // Only the first media entry counts, and its url is used only when it is an
        // ImageUiComponent; an empty media list or a non-image entry gives a null imageUrl.
        val uiComponent = newsFeedParsedDataModel.header.media.getOrNull(0)
        val heading =
            shareUtils.prependBoldPrefix(newsFeedParsedDataModel.header.slug, newsFeedParsedDataModel.header.title)
        return ShareContent(
            title = heading,
            imageUrl = (uiComponent as? ImageUiComponent)?.url,
            shareUrl = newsFeedParsedDataModel.shareUri,
            category = newsFeedParsedDataModel.categoryDisplayName,
            contentId = newsFeedParsedDataModel.storyId.toString(),
            contentCategory = newsFeedParsedDataModel.categoryName,
            contentTitle = newsFeedParsedDataModel.header.title,
            contentType = "Text Article",
            publishedDatetime = newsFeedParsedDataModel.publishTime.toString(),
            subSource = newsFeedParsedDataModel.sectionCatName
        )
    }
}
