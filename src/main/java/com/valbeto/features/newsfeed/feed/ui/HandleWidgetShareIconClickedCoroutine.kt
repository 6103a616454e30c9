/*
 * Shares a widget's url through ShareManager's handler, attaching tracking data for the previous
 * screen, widget id, selected tab and title, plus fixed item name, share type and item type
 * labels.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.base.ScreenInfo
import app.share.OnShareAction
import app.share.ShareManager
import app.share.ShareOptions
import tracking3.TrackingData

/**
 * Shares the widget's link text and tracks it as a feed widget share.
 */
internal suspend fun NewsFeedViewModel.handleWidgetShareIconClickedCoroutine(
    context: Context,
    url: String,
    screenInfo: ScreenInfo,
    widgetId: String,
    selectedTab: String,
    widgetTitle: String,
) {
    val trackingData = TrackingData(
        previousScreenName = screenInfo.current,
        widgetId = widgetId,
        widgetFilterOption = selectedTab,
        widgetSectionTitle = widgetTitle,
        itemName = "Feed Widget",
        shareType = "Link + Text",
        itemType = "Widget"
    )
    val shareOptions = ShareOptions(trackingData = trackingData)
    // OnShareAction is passed as the block that withContext runs on the IO dispatcher, so this
    // function suspends until the share action returns.
    val shareHandler = ShareManager.shareHandler
    // The share itself runs off the main thread
    withContext(
        Dispatchers.IO,
        OnShareAction(shareOptions, null, context, null, shareHandler, url, null)
    )
}
