/*
 * One live-blog update as the detail list shows it: the update itself, its body as list
 * components, whether the blog is still live, whether it is the newest update (the first one),
 * and its creation time as a relative label (time, plus a date once it is an hour old).
 */
package com.valbeto.features.newsfeed.detail.ui

import app.device.FeedBlogRelativeTimeFormatterData
import com.valbeto.libraries.newscommonmodels.detail.data.BlogItem

class BlogUIData(
    val blogItem: BlogItem,
    contents: List<DataItem.MyUiComponent>,
    val isLive: Boolean,
    isFirstItem: Boolean,
    formattedDate: FeedBlogRelativeTimeFormatterData?,
) {
    val uiComponents: List<DataItem.MyUiComponent> = contents
    val isFirstBlogUpdate: Boolean = isFirstItem
    val relativeFormattedTime: FeedBlogRelativeTimeFormatterData? = formattedDate
}
