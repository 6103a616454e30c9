/*
 * Builds and sends analytics events for the news detail screen. Each public method assembles a
 * property map from a NewsDetail and the injected ExtendedScreenInfo, then sends it through
 * TrackingFacade, mostly via the private track helper. Two id sets pair related calls.
 * articleOpened must come before articleConsumed for the same story id, and nextArticleShown must
 * come before nextArticleHidden. A second call on either side is dropped until its partner runs.
 * Both sets are instance state, so pairing holds only while the same instance handles the screen.
 */
package com.valbeto.features.newsfeed.detail.telemetry

import android.util.Log
import androidx.collection.ArraySet
import com.valbeto.features.newsfeed.detail.domain.NewsDetail
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import app.uicomponents.MediaComponent
import timber.log.Timber
import app.core.logging.ExceptionLogger
import tracking.TrackingFacade
import tracking.TrackingOptions
import tracking.toISO8601String
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every event reads source, section, depth, index and sub-source from the single
 * extendedScreenInfo passed in, so all events from one instance share that screen context.
 */
internal class NewsDetailTelemetry(
    private val extendedScreenInfo: ExtendedScreenInfo,
) {
    /**
     * Default options for most events: the firebase and in-house flags are on and the mixpanel
     * flag is off, with other flags left at TrackingOptions defaults. Blocked-article paths copy
     * these with cleverTapEnabled set to true.
     */
    private val trackingOptions =
        TrackingOptions(firebase = true, mixpanel = false)

    // Main events
    private val articleOpenedEvent = "Article Opened"
    /**
     * Each locked variant is used instead of its plain counterpart when the article's prompt
     * viewType is "BLOCKER".
     */
    private val lockedArticleOpenedEvent = "Locked Article Opened"
    private val articleConsumedEvent = "Article Consumed"
    private val lockedArticleConsumedEvent = "Locked Article Viewed"
    private val articleInlineHyperlinkClickedEvent = "Article Inline Hyperlink Clicked"
    private val articleInlineImageClickedEvent = "Article Inline Image Clicked"
    private val articleImageCarouselScrolledEvent = "Article Image Carousel Scrolled"
    private val contentQualityFeedbackSubmittedEvent = "Content Quality Feedback Submitted"
    private val feedbackSharedEvent = "Feedback Shared"
    private val liveBlogRefreshedEvent = "Live Blog Refreshed"
    private val loadingErrorRetriedEvent = "Loading Error Retried"
    private val loadingErrorEvent = "Loading Error"
    private val lockedArticleCtaClickedEvent = "Locked Article CTA Clicked"
    private val nextArticleSectionVisitedEvent = "Next Article Section Visited"

    /**
     * contentConsumed is only used as an increment-property key, while contentViewed is sent as
     * its own event with no properties.
     */
    private val contentConsumed = "Content Consumed"
    private val contentViewed = "Content Viewed"

    // Story ids whose opened event was tracked and whose consumed event is still pending
    private val mutuallyDependentMap = ArraySet<Long>()

    // Story ids whose next article section is currently being tracked
    private val nextArticleSet = ArraySet<Long>()

    /**
     * Tracks various attributes of text based newsdetail opened, article consumed.
     */

    fun articleOpened(
        detail: NewsDetail?,
        feedType: String?,
        feedTemplate: String?,
    ) {
        // A null detail returns before anything is added to the set, so a later articleConsumed
        // for that story will not fire.
        if (detail == null) return
        try {
            val storyId = detail.storyId

            // ArraySet.add returns false when the id is already present. A repeated open before
            // the matching consume skips every event and increment, so the counters are bumped
            // once per open/consume cycle.
            if (!mutuallyDependentMap.add(storyId)) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "Already tracking article viewed event for id: $storyId")
                }
                return
            }

            var options = trackingOptions
            var eventName = articleOpenedEvent
            // The article counts as blocked only when viewType is exactly "BLOCKER". A null prompt
            // means it is treated as unlocked.
            val isBlocked = detail.prompt?.viewType == "BLOCKER"
            var mainEventName = articleConsumedEvent
            var articleLockType: String? = null

            if (isBlocked) {
                options = trackingOptions.copy(cleverTap = true)
                eventName = lockedArticleOpenedEvent
                mainEventName = lockedArticleConsumedEvent
                articleLockType = getTrackingArticleLockType(detail.articleLockType)
            }

            // Map plus lets keys on the right overwrite those on the left. The two helper maps
            // share no keys, so the result is their union.
            val props =
                coreDetailProps(
                    source = extendedScreenInfo.screenInfo.source,
                    detail = detail,
                    contentType = "Text Article",
                ) +
                    articleConsumptionProps(
                        detail = detail,
                        feedType = feedType,
                        feedTemplate = feedTemplate,
                        articleLockType = articleLockType,
                    )
            // Both maps carry the same current-time ISO 8601 string. It is sent as a user property
            // and as a super property.
            val usrprops = mapOf("Last Article Viewed" to Date().toISO8601String())
            val supProps = mapOf("First Article Viewed" to Date().toISO8601String())
            // Each tracked open adds 1 to both counters. The duplicate guard above keeps re-opens
            // from double counting.
            val incrementProps =
                mapOf(
                    "Article Viewed" to 1,
                    contentConsumed to 1,
                )
            track(
                eventName = eventName,
                props = props,
                userProps = usrprops,
                supProps = supProps,
                incrProps = incrementProps,
                trackingOptions = options,
            )

            // timeEvent receives the consumption event name rather than the opened one. This is
            // the same name that articleConsumed later sends with scroll depths.
            TrackingFacade.timeEvent(mainEventName)
            TrackingFacade.trackEvent(
                eventName = contentViewed,
                propertyMap = emptyMap(),
                trackRequestOption = TrackingOptions(mixpanel = false),
            )
            // Sends the consumption event name right away with empty properties, and only with the
            // cleverTapEnabled flag on. The full consumption event with properties comes later
            // from articleConsumed.
            trackCTArticleConsumedEvent(mainEventName)
        } catch (e: Exception) {
            // Any exception is logged and swallowed. If it happens after the id was added, the id
            // stays in the set, so articleConsumed will still send its event.
            ExceptionLogger.logNormal(
                "news_detail_exception",
                "NewsDetailTelemetry articleOpened ${e.message}",
                e,
            )
        }
    }

    /**
     * Sends the given event name with no properties. The firebase and mixpanel flags are off and
     * cleverTapEnabled is on; the other flags keep their defaults.
     */
    private fun trackCTArticleConsumedEvent(mainEventName: String) {
        TrackingFacade.trackEvent(
            eventName = mainEventName,
            propertyMap = emptyMap(),
            trackRequestOption =
                TrackingOptions(
                    firebase = false,
                    mixpanel = false,
                    cleverTap = true,
                ),
        )
    }

    /**
     * Sends the consumption event only if remove returns true, which means articleOpened tracked
     * this story and no consume has happened since. Removing the id also lets the next
     * articleOpened for the same story track again. This method has no try/catch, so exceptions
     * reach the caller.
     */
    fun articleConsumed(
        newsDetail: NewsDetail,
        screenDepth: Int,
        maxScrollDepth: Int,
        feedType: String?,
        feedTemplate: String?,
    ) {
        // When the id is missing, because the story was never opened or was already consumed, the
        // method returns without sending anything.
        if (!mutuallyDependentMap.remove(newsDetail.storyId)) return
        var options = trackingOptions
        var eventName = articleConsumedEvent
        val isBlocked = newsDetail.prompt?.viewType == "BLOCKER"
        var articleLockType: String? = null
        if (isBlocked) {
            options = trackingOptions.copy(cleverTap = true)
            eventName = lockedArticleConsumedEvent
            articleLockType = getTrackingArticleLockType(newsDetail.articleLockType)
        }

        // Builds the same property set as articleOpened, plus the two depth values passed in by
        // the caller.
        val props =
            coreDetailProps(
                source = extendedScreenInfo.screenInfo.source,
                detail = newsDetail,
                contentType = "Text Article",
            ) +
                articleConsumptionProps(
                    detail = newsDetail,
                    feedType = feedType,
                    feedTemplate = feedTemplate,
                    articleLockType = articleLockType,
                ) +
                mapOf(
                    "Scroll Depth" to screenDepth,
                    "Max Scroll Depth" to maxScrollDepth,
                )
        track(eventName = eventName, props = props, trackingOptions = options)
    }

    fun articleHyperlinkClicked(
        newsDetail: NewsDetail,
        hyperlinkMarkup: HyperlinkMarkup,
    ) {
        // Here "Source" is filled from screenInfo.contentType, not from screenInfo.source as in
        // the open and consume events.
        val props =
            coreDetailProps(
                source = extendedScreenInfo.screenInfo.contentType,
                detail = newsDetail,
                contentType = "Hyperlink",
            ) +
                mapOf(
                    "Hyperlink Type" to getHyperlinkType(hyperlinkMarkup.target),
                    "Hyperlink URL" to hyperlinkMarkup.url,
                )
        // Uses a fresh TrackingOptions() with library defaults, not the class-level
        // trackingOptions.
        track(
            eventName = articleInlineHyperlinkClickedEvent,
            props = props,
            trackingOptions = TrackingOptions(),
            userProps = null,
            supProps = null,
        )
    }

    fun articleImageClicked(
        newsDetail: NewsDetail,
        imageUiComponent: ImageUiComponent,
    ) {
        val props =
            coreDetailProps(
                source = extendedScreenInfo.screenInfo.contentType,
                detail = newsDetail,
                contentType = "Image",
            ) +
                mapOf(
                    "Image Title" to imageUiComponent.text,
                    "Image URL" to imageUiComponent.url,
                )

        track(
            eventName = articleInlineImageClickedEvent,
            props = props,
            trackingOptions = TrackingOptions(),
        )
    }

    fun articleImageCarouselScrolled(
        storyId: String,
        index: Int,
        scrollMethod: String,
    ) {
        // The zero-based carousel index is reported one-based, so index 0 is sent as 1 and index 4
        // as 5.
        val eventProps =
            mapOf(
                "Source" to "Text Article",
                "Content ID" to storyId,
                "Method" to scrollMethod,
                "Index" to (index + 1),
            )

        track(
            eventName = articleImageCarouselScrolledEvent,
            props = eventProps,
            trackingOptions = TrackingOptions(),
        )
    }

    fun contentFeedbackSubmitted(
        newsDetail: NewsDetail,
        questionId: String,
        question: String,
        response: Int,
    ) {
        // This event builds its own map instead of using coreDetailProps, so it has no template,
        // live blog, updated time or video keys.
        val props =
            mapOf(
                "Source" to extendedScreenInfo.screenInfo.source,
                "Source Section" to extendedScreenInfo.screenInfo.sourceSection,
                "Content ID" to newsDetail.storyId.toString(),
                "Content Category" to newsDetail.category?.nameEn,
                "Published Datetime" to
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(newsDetail.publishTime.time),
                "Content Title" to newsDetail.header.title,
                "URL" to newsDetail.shareUri,
                "Author Name" to newsDetail.author?.text,
                "Content Type" to "Text Article",
                "Question" to question,
                "Question ID" to questionId,
                "Response" to response,
            )
        // Only cleverTapEnabled is set explicitly; every other flag takes the TrackingOptions
        // default.
        track(
            eventName = contentQualityFeedbackSubmittedEvent,
            props = props,
            trackingOptions =
                TrackingOptions(
                    cleverTap = true,
                ),
        )
    }

    fun feedbackSharedEvent(contentId: String) {
        val props =
            mapOf(
                "Source" to "Text Article",
                "Source Section" to extendedScreenInfo.screenInfo.sourceSection,
                "Feedback Type" to "Content Quality",
                "Content ID" to contentId,
            )
        // Calls TrackingFacade.trackEvent directly, so no user, super or increment properties are
        // attached.
        TrackingFacade.trackEvent(
            eventName = feedbackSharedEvent,
            propertyMap = props,
            trackRequestOption = trackingOptions,
        )
    }

    fun liveBlogRefreshed(newsDetail: NewsDetail) {
        val props =
            mapOf(
                "Source" to
                    "Text Article",
                "Content ID" to newsDetail.storyId.toString(),
                "Published Datetime" to
                    newsDetail.publishTime.toISO8601String(),
                "Updated Datetime" to newsDetail.modifiedTime?.toISO8601String(),
            )
        track(
            eventName = liveBlogRefreshedEvent,
            props = props,
            trackingOptions = TrackingOptions(),
        )
    }

    fun trackLoadingErrorEvent(
        error: String,
        contentId: String,
    ) {
        val props =
            mapOf(
                "Error" to error,
                "Content ID" to contentId,
                "Source" to extendedScreenInfo.screenInfo.source,
                "Source Section" to extendedScreenInfo.screenInfo.sourceSection,
                "Content Type" to extendedScreenInfo.screenInfo.contentType,
            )
        // No options are passed, so track falls back to the class-level trackingOptions.
        track(
            eventName = loadingErrorEvent,
            props = props,
        )
    }

    fun trackLoadingErrorRetriedEvent(contentId: String) {
        val props =
            mapOf(
                "Content ID" to contentId,
                "Source" to extendedScreenInfo.screenInfo.source,
                "Source Section" to extendedScreenInfo.screenInfo.sourceSection,
                "Content Type" to extendedScreenInfo.screenInfo.contentType,
            )
        track(
            eventName = loadingErrorRetriedEvent,
            props = props,
        )
    }

    /**
     * Records the story id so that nextArticleHidden sends the section event once. A repeated show
     * before the hide is logged, when a logging tree exists, and then ignored.
     */
    fun nextArticleShown(newsDetail: NewsDetail) {
        val storyId = newsDetail.storyId
        if (!nextArticleSet.add(storyId)) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Already tracking next article section event for id: $storyId")
            }
            return
        }
        TrackingFacade.timeEvent(
            nextArticleSectionVisitedEvent,
        )
    }

    fun nextArticleHidden(
        newsDetail: NewsDetail,
        feedTemplate: String?,
    ) {
        // A hide without an earlier show, or a second hide, sends nothing. Each show/hide pair
        // yields at most one event.
        if (!nextArticleSet.remove(newsDetail.storyId)) return
        val props =
            coreDetailProps(
                source = extendedScreenInfo.screenInfo.source,
                detail = newsDetail,
                contentType = "Text Article",
            ) +
                mapOf(
                    "Feed Preview Type" to feedTemplate,
                )
        track(
            eventName = nextArticleSectionVisitedEvent,
            props = props,
        )
    }

    /**
     * Unlike articleOpened, this method does not check the prompt. The lock type maps "LOCKED" to
     * "Premium" and everything else, including null, to "Meter". It sends directly with
     * cleverTapEnabled added to the default options.
     */
    fun lockedArticleCtaClicked(
        newsDetail: NewsDetail,
        maxScrollDepth: Int,
        feedTemplate: String?,
        cta: String,
    ) {
        val props =
            mapOf(
                "Source" to extendedScreenInfo.screenInfo.source,
                "Source ID" to extendedScreenInfo.sourceId,
                "Sub Source" to extendedScreenInfo.subSource,
                "Content ID" to newsDetail.storyId.toString(),
                "Published Datetime" to
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(newsDetail.publishTime.time),
                "Max Scroll Depth" to maxScrollDepth,
                "Lock Type" to
                    when (newsDetail.articleLockType) {
                        "LOCKED" -> "Premium"
                        else -> "Meter"
                    },
                "Feed Preview Type" to mapPreviewTemplate(feedTemplate),
                "CTA" to cta,
                "Index" to extendedScreenInfo.index?.plus(1),
            )
        TrackingFacade.trackEvent(
            eventName = lockedArticleCtaClickedEvent,
            propertyMap = props,
            trackRequestOption = trackingOptions.copy(cleverTap = true),
        )
    }

    /**
     * The single funnel to TrackingFacade. The optional maps default to null and the options
     * default to the class-level trackingOptions, so callers pass only what differs. User and super
     * properties are set, on the backends the options choose, before the event is tracked.
     */
    private fun track(
        eventName: String,
        props: Map<String, Any?>,
        userProps: Map<String, Any?>? = null,
        supProps: Map<String, Any?>? = null,
        incrProps: Map<String, Int>? = null,
        trackingOptions: TrackingOptions = this.trackingOptions,
    ) {
        if (userProps != null || supProps != null) {
            TrackingFacade.trackWithDefaults(
                superProperties = supProps.orEmpty().filterValues { it != null }.mapValues { it.value!! },
                userProperties = userProps.orEmpty().filterValues { it != null }.mapValues { it.value!! },
                trackRequestOption = trackingOptions,
            )
        }
        TrackingFacade.trackProperties(
            eventName,
            props,
            mixpanelCounts = incrProps,
            trackRequestOption = trackingOptions,
        )
    }

    /**
     * Properties shared by the open, consume, hyperlink, image and next-article events. "Source"
     * and "Content Type" come from the caller because they differ per event. "Video" is true
     * whenever the detail has a videoSummary.
     */
    private fun coreDetailProps(
        source: String?,
        detail: NewsDetail,
        contentType: String?,
    ): Map<String, Any?> =
        mapOf(
            "Source" to source,
            "Source Section" to extendedScreenInfo.screenInfo.sourceSection,
            "Content ID" to detail.storyId.toString(),
            "Content Category" to detail.category?.nameEn,
            "Content Title" to detail.header.title,
            "Content Type" to contentType,
            "Content Template" to detail.templateType,
            "Live Blog" to detail.hasBlog,
            "URL" to detail.shareUri,
            "Author Name" to detail.author?.text,
            "Published Datetime" to
                detail.publishTime.toISO8601String(),
            "Updated Datetime" to detail.modifiedTime?.toISO8601String(),
            "Video" to (detail.videoSummary != null),
        )

    /**
     * Properties used only by the open and consume events. "Thumbnail" is true when the header has
     * any media, and "Inline Multimedia" is true when any template component is a MediaComponent.
     * "Index" is made one-based, so 0 becomes 1, and stays null when the index is absent.
     */
    private fun articleConsumptionProps(
        detail: NewsDetail,
        feedType: String?,
        feedTemplate: String?,
        articleLockType: String?,
    ): Map<String, Any?> =
        mapOf(
            "Thumbnail" to !detail.header.media.isEmpty(),
            "Inline Multimedia" to detail.templateContent.any { it is MediaComponent },
            "Content Location" to detail.location?.text,
            "Feed Type" to feedType,
            "Feed Preview Type" to mapPreviewTemplate(feedTemplate),
            "Screen Depth" to extendedScreenInfo.articleDepth,
            "Source ID" to extendedScreenInfo.sourceId,
            "Index" to extendedScreenInfo.index?.let { it + 1 },
            "Sub Source" to extendedScreenInfo.subSource,
            "Lock Type" to articleLockType,
        )

    /**
     * Turns the feed template code into a readable label. For example, "3" gives "Center + No
     * Subhead". Null or any unlisted code, such as "6", gives "Default".
     */
    private fun mapPreviewTemplate(feedTemplate: String?): String {
        return when (feedTemplate) {
            "1" -> "Large + No Subhead"
            "2" -> "Large + Subhead"
            "3" -> "Center + No Subhead"
            "4" -> "Center + Subhead"
            "5" -> "Vertical"
            "-1" -> "Deprioritized"
            else -> "Default"
        }
    }

    /**
     * Only the exact string "LOCKED" gives "Premium". Null or any other value gives "Meter".
     */
    private fun getTrackingArticleLockType(articleLockType: String?): String =
        if (articleLockType == "LOCKED") {
            "Premium"
        } else {
            "Meter"
        }

    /**
     * The when covers every Target value with no else branch, so a new enum constant will fail to
     * compile until it is mapped here.
     */
    private fun getHyperlinkType(target: HyperlinkMarkup.Target): String =
        when (target) {
            HyperlinkMarkup.Target.APP_NATIVE -> {
                "Native App Link"
            }
            HyperlinkMarkup.Target.APP_WEB -> {
                "Internal Webview"
            }
            HyperlinkMarkup.Target.PDF -> {
                "PDF"
            }
            HyperlinkMarkup.Target.EXTERNAL_WEB -> {
                "External Webview"
            }

            // Unknown targets are reported with the same label as WEBVIEW, so the two cannot be
            // told apart in the data.
            HyperlinkMarkup.Target.APP_INTERNAL_WEB_VIEW -> {
                "Internal Webview"
                // fallback to internal webview
            }
        }
}
