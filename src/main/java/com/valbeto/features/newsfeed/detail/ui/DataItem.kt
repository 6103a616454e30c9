/*
 * Defines the closed set of row kinds for an article detail screen, each subclass carrying the
 * data for one kind of row. Because the class is sealed, a `when` over DataItem can be checked for
 * exhaustiveness, so a new subclass must be handled wherever such a `when` is used.
 */
package com.valbeto.features.newsfeed.detail.ui

import androidx.annotation.StringRes
import app.uicomponents.Component
import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import com.valbeto.libraries.newscommonmodels.detail.data.Author
import com.valbeto.libraries.newscommonmodels.detail.data.CtaData
import com.valbeto.libraries.newscommonmodels.detail.data.Header
import com.valbeto.libraries.newscommonmodels.detail.data.Location
import com.valbeto.libraries.newscommonmodels.detail.data.Podcast
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import app.feedback.model.FeedbackWidget
import java.util.Date

sealed class DataItem {
    /**
     * Only publishTime and header are required. isLive is a nullable Boolean, so it has three
     * states: true, false, or not given.
     */
    data class MyHeader(
        val publishTime: Date,
        val modifiedTime: Date?,
        val author: Author?,
        val location: Location?,
        val header: Header,
        val slugColor: HexColor?,
        val showSmallThumb: Boolean,
        val activityCounts: ActivityCounts?,
        val podcast: Podcast?,
        val isLive: Boolean?
    ) : DataItem()

    data class MyUiComponent(val uiComponent: Component) : DataItem()

    data class FeedbackDataComponent(val feedbackWidget: FeedbackWidget) : DataItem()

    /**
     * Equality from the data class compares formatArgs by array reference, not by contents.
     * formatArgs is a var, so it can be replaced after creation.
     */
    data class TitleComponent(@StringRes val stringResourceId: Int, var formatArgs: Array<Any>): DataItem()

    /**
     * Singleton objects with no data, matched by identity.
     */
    object DividerComponent: DataItem()
    object SectionDividerComponent: DataItem()

    data class HeadingTitleComponent(val title: String): DataItem()

    data class NextArticleTitleComponent(val category: String): DataItem()

    data class FeedDataComponent(val feed: NewsFeedParsedDataModel): DataItem()

    data class PaywallPromptComponent(val storyId: Long, val viewType: String, val header: String, val subHead: String, val cta: List<CtaData>, val articleLockType: String?): DataItem()

    /**
     * Each highlight is wrapped as a MyUiComponent.
     */
    data class HighlightsComponent(val highlights: List<MyUiComponent>) : DataItem()

    data class BlogComponent(val blogUiData: BlogUIData) : DataItem()
}
