/*
 * Abstract contract for story feed items: besides the FeedItem id and type, each subclass supplies
 * story metadata, a template id and parsed data.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems

import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.StoryMetaData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel

abstract class BaseStoryFeedItem : FeedItem {
    abstract override val id: Long
    abstract override val type: String
    /**
     * Nullable, unlike id.
     */
    abstract val storyId: Long?
    abstract val metadata: StoryMetaData?
    abstract val templateId: String?
    abstract val data: NewsFeedParsedDataModel
}
