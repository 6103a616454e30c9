/*
 * Represents a story entry in the news feed, decoded under the "story" serial name, and keeps its
 * display state in the shared parsed data model. After decoding, the suspend hooks copy cached
 * time, activity counts and read status into that model.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems.BaseStoryFeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import app.date.DisplayDateFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.storage.newsfeed.NewsFeedReadStoryData

@Serializable
@SerialName("story")
data class StoryFeedItem(
    override var id: Long,
    override var type: String = FeedItemTypes.STORY.key,
    override val templateId: String? = null,
    override var storyId: Long? = null,
    override val metadata: StoryMetaData? = null,
    @Serializable(with = StoryItemDTOSerializer::class)
    override val data: NewsFeedParsedDataModel,
) : BaseStoryFeedItem() {
    /**
     * Runs after every construction, including decoding, so the model's section name always
     * mirrors the metadata. Without metadata it is set to null.
     */
    init {
        this.data.sectionCatName = this.metadata?.sectionCatName
    }

    override suspend fun initCachedTime(formatter: DisplayDateFormatter) {
        this.data.initCachedTime(formatter)
    }

    override suspend fun updateActivityCount(counts: ActivityCounts) {
        this.data.activityCounts = counts
    }

    override suspend fun updateReadNewsFeed(readStory: NewsFeedReadStoryData) {
        // A missing read record counts as unread.
        this.data.hadRead = readStory?.hadRead ?: false
    }
}
