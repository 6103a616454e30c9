/*
 * Feed item for a web story that the JSON feed marks as "webStory" and that wraps a parsed data
 * model. Construction copies the section category name from the metadata into that model. The
 * suspend update methods then write the cached time, the activity counts and the read state onto
 * the same model object, so any caller holding `data` sees those changes.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import android.util.Log
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems.BaseStoryFeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import app.date.DisplayDateFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber
import app.storage.newsfeed.NewsFeedReadStoryData

@Serializable
@SerialName("webStory")
data class WebStoryFeedItem(
    override var id: Long,
    override var type: String = FeedItemTypes.WEB_STORY.key,
    override val templateId: String? = null,
    override var storyId: Long? = null,
    override val metadata: StoryMetaData? = null,
    @Serializable(StoryItemDTOSerializer::class)
    override val data: NewsFeedParsedDataModel,
) : BaseStoryFeedItem() {

    /**
     * The init block runs on every construction, including deserialization. If metadata is null,
     * sectionCatName is set to null and any earlier value is overwritten.
     */
    init {
        // Verbose log, only when a logger is installed
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "DPX: metadata $metadata")
        }
        data.sectionCatName = metadata?.sectionCatName
    }

    override suspend fun initCachedTime(dateFormatter: DisplayDateFormatter) {
        data.initCachedTime(dateFormatter)
    }

    override suspend fun updateActivityCount(counts: ActivityCounts) {
        // Replaces the counts outright; nothing is merged.
        data.activityCounts = counts
    }

    override suspend fun updateReadNewsFeed(storyData: NewsFeedReadStoryData) {
        // A null storyData marks the story as unread.
        data.hadRead = storyData?.hadRead ?: false
    }
}
