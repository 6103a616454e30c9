/*
 * Turns news story rows of a RecyclerView into impression records for the shared ViewTracker.
 * getViewData reads a story from the row's view tag and builds tracking data with zero durations.
 * getImpressionTrackingItem later copies that data with the measured time. Rows whose tag or data
 * is of another type yield null.
 */
package com.valbeto.features.newsfeed.feed.telemetry

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valbeto.features.newsfeed.R
import com.valbeto.libraries.impressiontracking.ImpressionTracker
import com.valbeto.libraries.impressiontracking.ViewTracker
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems.BaseStoryFeedItem
import tracking2.ImpressionItem
import tracking2.NewsItemImpressionTrackingData

class NewsFeedViewTracker(
    recyclerView: RecyclerView, impressionTracker: ImpressionTracker,
    source: String, section: String
) : ViewTracker(recyclerView, impressionTracker, source, section) {

    /**
     * The same time is written to both duration and totalDuration. Data items of any other type
     * give null.
     */
    override fun getImpressionTrackingItem(viewDataItem: Any, time: Long): ImpressionItem? {
        return if (viewDataItem is NewsItemImpressionTrackingData) {
            viewDataItem.copy(
                duration = time,
                totalDuration = time
            )
        } else {
            null
        }
    }

    override fun getViewData(itemView: View, i: Int): ImpressionItem? {
        val data = itemView.getTag(R.id.news_item_data)
        return if (data is BaseStoryFeedItem) {
            // The index is one-based, so adapter position 0 is reported as 1. The page number is
            // always 1.
            NewsItemImpressionTrackingData(
                data.data.storyId.toString(),
                data.data.modifiedTime?.time,
                0L,
                0L,
                i + 1,
                1,
                data.data.sectionCatName,
            )
        } else {
            null
        }
    }
}
