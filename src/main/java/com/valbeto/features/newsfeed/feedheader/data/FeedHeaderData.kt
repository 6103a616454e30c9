/*
 * Holds the banners and widgets shown above the news feed, with the widget refresh interval in
 * milliseconds, defaulting to five minutes.
 */
package com.valbeto.features.newsfeed.feedheader.data

import app.banner.data.BannerCategoryEntity as BannerCategoryRelation
import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity
import java.util.concurrent.TimeUnit

data class FeedHeaderData(
    val bannerList: List<BannerCategoryRelation>,
    val widgetList: List<WidgetInfoEntity>,
    val widgetRefreshTime: Long = DEFAULT_REFRESH_TIME,
) {
    companion object {
        val DEFAULT_REFRESH_TIME = TimeUnit.MINUTES.toMillis(5)
    }
}
