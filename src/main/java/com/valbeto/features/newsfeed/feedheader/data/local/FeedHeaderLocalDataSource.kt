/*
 * Saves a fetched feed header by passing its banner list and its widget list to their own local
 * stores, inside one block given to iDatabase.fetch.
 */
package com.valbeto.features.newsfeed.feedheader.data.local

import app.database.migration.RemoteFetcher
import app.widget.WidgetLocalDataSource
import app.widget.clearAndInsertWidgets
import com.valbeto.features.newsfeed.banner.data.localdatasource.BannerLocalDataSource
import com.valbeto.features.newsfeed.feedheader.data.FeedHeaderData

class FeedHeaderLocalDataSource(
    private val bannerLocalDataSource: BannerLocalDataSource,
    private val widgetLocalDataSource: WidgetLocalDataSource,
    private val iDatabase: RemoteFetcher,
) {
    suspend fun saveHeaderData(data: FeedHeaderData) {
        // Both writes run in this one block, banners first and then widgets.
        iDatabase.fetch {
            bannerLocalDataSource.saveBanners(data.bannerList)
            widgetLocalDataSource.clearAndInsertWidgets(data.widgetList)
        }
    }
}
