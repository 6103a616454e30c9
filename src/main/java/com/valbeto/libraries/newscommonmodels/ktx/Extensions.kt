/*
 * Holds the conversions between network DTOs and UI models for feed stories, image story widgets
 * and video/image galleries, plus hyperlink and telemetry conversions. Most come in pairs, one per
 * direction. The gallery and image story converters build nested objects by calling the smaller
 * item converters on each list element, keeping list order. The story converters are not
 * symmetric, because some fields are fixed, filtered or set after construction, so a round trip
 * does not always give back identical data.
 */
package com.valbeto.libraries.newscommonmodels.ktx

import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.newscommonmodels.data.Category
import com.valbeto.libraries.newscommonmodels.feed.dto.StoryItemDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.feed.ui.model.WebStoryAction
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.dto.ImageStoryDTO
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.dto.ImageStoryItemDTO
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.dto.WidgetMetaDTO
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui.ImageStoryData
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui.ImageStoryItem
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui.WidgetMeta
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.dto.GalleryDTO
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.dto.GalleryItemDTO
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.dto.VideoSummaryDTO
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.GalleryData
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.GalleryItem
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.VideoSummaryData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.deeplink6.HyperlinkOpener.Hyperlink
import tracking.ContentTelemetryData

/**
 * Keeps the markup URL and maps the target enum through toHyperlinkTarget.
 */
fun HyperlinkMarkup.toHyperLink(): Hyperlink {
    return Hyperlink(url, target.toHyperlinkTarget())
}

/**
 * Exhaustive when over the markup enum, so adding a constant there stops compilation until this
 * function maps it.
 */
fun HyperlinkMarkup.Target.toHyperlinkTarget(): Hyperlink.Target = when (this) {
    HyperlinkMarkup.Target.EXTERNAL_WEB -> Hyperlink.Target.EXTERNAL_WEB
    HyperlinkMarkup.Target.APP_INTERNAL_WEB_VIEW -> Hyperlink.Target.APP_INTERNAL_WEB_VIEW
    HyperlinkMarkup.Target.APP_WEB -> Hyperlink.Target.APP_WEB
    HyperlinkMarkup.Target.PDF -> Hyperlink.Target.PDF
    HyperlinkMarkup.Target.APP_NATIVE -> Hyperlink.Target.APP_NATIVE
}

/**
 * Builds telemetry data for a parsed story. The numeric story id becomes text, and the fifth
 * argument is always null.
 */
fun NewsFeedParsedDataModel.toContentTelemetryData(contentType: String): ContentTelemetryData {
    // Creating a new formatter on each call avoids sharing a SimpleDateFormat, which is not
    // thread-safe. The English locale and UTC zone make the output independent of device settings;
    // for example, 10:00 local time in a UTC+2 zone prints as 08:00.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return ContentTelemetryData(
        storyId.toString(),
        contentType,
        categoryName,
        header.title,
        null,
        sectionCatName,
        sdf.format(publishTime.time)
    )
}

/**
 * Converts a network story DTO to the UI model, fixing priority to 1 and attaching the optional
 * activity counts. Each category field is null when the DTO has no category. The color string is
 * wrapped in a HexColor only when it is present.
 */
fun StoryItemDTO.toNewsFeedParsedDataModel(activityIds: ActivityCounts? = null): NewsFeedParsedDataModel {
    return NewsFeedParsedDataModel(
        storyId = storyId,
        priority = 1,
        templateType = templateType,
        categoryId = category?.id,
        categoryName = category?.nameEn,
        categoryDisplayName = category?.displayName,
        categoryImg = category?.img,
        categoryColor = category?.color?.let { HexColor(it) },
        shareUri = shareUri,
        publishTime = publishTime,
        modifiedTime = modifiedTime,
        videoPublishedTime = videoPublishedTime,
        header = header,
        isShowLocalCatLink = isShowLocalCatLink,
        activityCounts = activityIds,
        articleLockType = articleLockType,
        shouldShowDate = shouldShowDate,
        webStoryAction = webStoryAction?.let { action ->
            WebStoryAction(action.androidUrl)
        },
        podcast = podcast,
        blog = blog
    ).apply {
        // These two values are assigned in apply rather than through the constructor. Removing
        // these lines would leave the model without the DTO's section name and cached formatted
        // time.
        sectionCatName = this@toNewsFeedParsedDataModel.sectionCatName
        this.cacheFormattedModifiedTime = this@toNewsFeedParsedDataModel.cacheFormattedModifiedTime
    }
}

/**
 * Converts the UI model back to a story DTO. The reverse path is lossy in places, as the steps
 * below show.
 */
fun NewsFeedParsedDataModel.toStoryItemDTO(): StoryItemDTO {
    // A Category is rebuilt only when both categoryId and categoryName are non-empty. For example,
    // an id with a null name yields a null category, so partial category data is dropped. The
    // HexColor goes back to its string form.
    val categoryData = if (categoryId.isNullOrEmpty().not()) {
        if (categoryName.isNullOrEmpty().not()) {
            Category(
                id = categoryId,
                nameEn = categoryName,
                displayName = categoryDisplayName,
                color = categoryColor?.colorString,
                img = categoryImg
            )
        } else null
    } else null
    // priority is again fixed to 1. Activity counts
    // and the web story action are not passed, so they come back null if the result is converted
    // to the UI model again.
    return StoryItemDTO(
        storyId = storyId,
        priority = 1,
        templateType = templateType,
        category = categoryData,
        header = header,
        shareUri = shareUri,
        isShowLocalCatLink = isShowLocalCatLink,
        sectionCatName = sectionCatName,
        publishTime = publishTime,
        modifiedTime = modifiedTime,
        videoPublishedTime = videoPublishedTime,
        articleLockType = articleLockType,
        shouldShowDate = shouldShowDate,
        podcast = podcast,
        blog = blog
    ).apply {
        // The cached formatted modified time is set after construction, in the same way as in the
        // forward conversion.
        cacheFormattedModifiedTime = this@toStoryItemDTO.cacheFormattedModifiedTime
    }
}

/**
 * Copies the id, URL and count field for field. toImageStory below does the same in the other
 * direction.
 */
fun ImageStoryItem.toImageStoryDTO(): ImageStoryDTO {
    return ImageStoryDTO(
        imgStoryId = imgStoryId,
        url = url,
        count = count,
    )
}

/**
 * Maps the widget meta and every image story of the DTO, keeping list order. An empty story list
 * gives an empty list.
 */
fun ImageStoryItemDTO.toImageStoryData(): ImageStoryData {
    return ImageStoryData(
        widgetMeta = this.widgetMetaDto.toWidgetMeta(),
        imageStories = this.imageStoriesDto.map { it.toImageStory() },
    )
}

fun ImageStoryDTO.toImageStory(): ImageStoryItem {
    return ImageStoryItem(
        imgStoryId = this.imgStoryId,
        url = this.url,
        count = this.count,
    )
}

/**
 * Copies id, English name and display name unchanged. toWidgetMetaDTO below is the inverse.
 */
fun WidgetMetaDTO.toWidgetMeta(): WidgetMeta {
    return WidgetMeta(
        id = this.id,
        nameEn = this.nameEn,
        displayName = this.displayName
    )
}

/**
 * The two video summary converters copy the same seven fields, one in each direction.
 */
fun VideoSummaryData.toVideoSummaryDTO() = VideoSummaryDTO(
    type = type,
    caption = caption,
    url = url,
    thumbUrl = thumbUrl,
    videoThumbUrl = videoThumbUrl,
    webpThumbUrl = webpThumbUrl,
    duration = duration
)

fun VideoSummaryDTO.toVideoSummaryData() = VideoSummaryData(
    type = type,
    caption = caption,
    url = url,
    thumbUrl = thumbUrl,
    videoThumbUrl = videoThumbUrl,
    webpThumbUrl = webpThumbUrl,
    duration = duration
)

/**
 * The gallery converters copy each listed field and convert the nested video summary with the
 * converters above. Category and header are passed through without conversion.
 */
fun GalleryItem.toGalleryDTO() = GalleryDTO(
    storyId = storyId,
    mediaId = mediaId,
    shareUri = shareUri,
    templateType = templateType,
    publishTime = publishTime,
    modifiedTime = modifiedTime,
    videoPublishedTime = videoPublishedTime,
    articleLockType = articleLockType,
    category = category,
    header = header,
    videoSummary = videoSummary.toVideoSummaryDTO()
)

fun GalleryDTO.toGalleryItem() = GalleryItem(
    storyId = storyId,
    mediaId = mediaId,
    shareUri = shareUri,
    templateType = templateType,
    publishTime = publishTime,
    modifiedTime = modifiedTime,
    videoPublishedTime = videoPublishedTime,
    articleLockType = articleLockType,
    category = category,
    header = header,
    videoSummary = videoSummary.toVideoSummaryData()
)

/**
 * Maps every gallery item in order and keeps the gallery category unchanged. toGalleryData below
 * is the inverse.
 */
fun GalleryData.toGalleryItemDTO(): GalleryItemDTO {
    return GalleryItemDTO(category, galleryItems.map { it.toGalleryDTO() })
}

fun GalleryItemDTO.toGalleryData(): GalleryData {
    return GalleryData(category, galleryItems.map { it.toGalleryItem() })
}

/**
 * Inverse of toWidgetMeta, copying the same three fields.
 */
fun WidgetMeta.toWidgetMetaDTO() = WidgetMetaDTO(
    id = id,
    nameEn = nameEn,
    displayName = displayName
)

/**
 * Inverse of toImageStoryData. The meta and each image story are mapped back in order.
 */
fun ImageStoryData.toImageStoryItemDTO() = ImageStoryItemDTO(
    widgetMeta.toWidgetMetaDTO(),
    imageStories.map { it.toImageStoryDTO() }
)
