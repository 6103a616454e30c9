/*
 * Opens a feed article as an Openable. An item with a web-story action becomes a full web view of
 * its Android URL. Any other item is first passed to NewsPreviewRepository as a NewsPreview and
 * then opened as a news detail link. The Param values other than the feed model go straight into
 * that link.
 */
package com.valbeto.libraries.newscommonmodels.data.domain

import android.util.Log
import app.deeplink6.Openable
import app.actions.toDeepLinkAction
import app.domain.usecase.SuspendUseCase
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.models.Category
import com.valbeto.libraries.newscommonmodels.models.Header
import com.valbeto.libraries.newscommonmodels.models.NewsPreview
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher

class OpenNewsDetailUseCase(
    private val newsPreviewRepository: NewsPreviewRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<OpenNewsDetailUseCase.Param, Openable>(
    coroutineDispatcher,
) {

    /**
     * articleDepth defaults to 1, and sourceId is passed on as the link's storyIds.
     */
    data class Param(
        val position: Int,
        val newsFeedParsedDataModel: NewsFeedParsedDataModel,
        val source: String,
        val articleDepth: Int = 1,
        val sourceId: Long? = null,
        val subSource: String?,
        val templateID: String? = null,
    )

    /**
     * Builds a Category only when categoryId and categoryName are both present, otherwise category
     * is null. The flat categoryId and categoryName fields of NewsPreview are always null, so
     * category data lives only in the nested Category. Header copies the feed header field by
     * field.
     */
    private fun toNewsPreview(model: NewsFeedParsedDataModel): NewsPreview {
        val category = if (model.categoryId != null && model.categoryName != null) {
            Category(
                id = model.categoryId!!.toLong(),
                nameEn = model.categoryName!!,
                displayName = model.categoryDisplayName,
                color = model.categoryColor,
                img = model.categoryImg
            )
        } else {
            null
        }
        val header = Header(
            media = model.header.media,
            templateMedia = model.header.templateMedia,
            title = model.header.title,
            slug = model.header.slug,
            tag = model.header.tag,
            subHead = model.header.subHead,
            carouselPreview = model.header.carouselPreview
        )
        return NewsPreview(
            storyId = model.storyId,
            templateType = model.templateType,
            shareUri = model.shareUri,
            publishTime = model.publishTime,
            modifiedTime = model.modifiedTime,
            videoPublishedTime = model.videoPublishedTime,
            category = category,
            author = null,
            location = null,
            header = header,
            activityCounts = model.activityCounts,
            podcast = model.podcast
        )
    }

    override suspend fun execute(param: Param): Openable {

        // A non-null webStoryAction takes precedence: no preview is saved, and the link opens its
        // androidUrl in a full web view with the caller's source.
        return if (param.newsFeedParsedDataModel.webStoryAction != null) {
            // Debug-level log, only when a logger is installed
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "OpenNewsDetailUseCase: isWebStory ${param.newsFeedParsedDataModel.webStoryAction.androidUrl}")
            }
            WebFullDeepLinkData(
                url = param.newsFeedParsedDataModel.webStoryAction.androidUrl,
                source = param.source
            ).toDeepLinkAction()
        } else {
            val newsFeedParsedDataModel = param.newsFeedParsedDataModel
            val newsPreview = toNewsPreview(newsFeedParsedDataModel)
            // insertNewsPreview is called before the detail link is built, and on every open of a
            // non-web-story item, including repeat opens of the same story.
            newsPreviewRepository.insertNewsPreview(newsPreview)
            // The image URL comes from the first media entry: an image gives its url, a video its
            // thumbUrl, and any other entry or an empty list gives null; storyId is sent as text.
            NewsDetailDeepLinkData(
                storyId = newsFeedParsedDataModel.storyId.toString(),
                catId = newsFeedParsedDataModel.categoryId,
                catDisplayName = newsFeedParsedDataModel.categoryDisplayName,
                catEnName = newsFeedParsedDataModel.categoryName,
                catImg = newsFeedParsedDataModel.categoryImg,
                title = newsFeedParsedDataModel.header.title,
                imageURL = when (val media = newsFeedParsedDataModel.header.media.getOrNull(0)) {
                    is ImageUiComponent -> media.url
                    is VideoUiComponent -> media.thumbUrl
                    else -> null
                },
                sourceURL = newsFeedParsedDataModel.shareUri,
                source = param.source,
                feedViewType = param.newsFeedParsedDataModel.templateType,
                articleDepth = param.articleDepth,
                index = param.position,
                sourceId = param.sourceId,
                subSource = param.subSource,
                templateID = param.templateID
            ).toDeepLinkAction()
        }
    }
}
