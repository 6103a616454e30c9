/*
 * Builds a FeedHeaderRefreshHandler whose callback passes each Boolean, with the captured
 * category, to AutoFeedHeaderRefreshHandler as a Param. True starts refreshing and false stops the
 * loop.
 */
package com.valbeto.features.newsfeed.feedheader.domain

import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import app.core.logging.ExceptionLogger
import app.network.result.Result

internal class FeedHeaderRefreshUseCase(
    private val autoFeedHeaderRefreshHandler: AutoFeedHeaderRefreshHandler,
) {
    operator fun invoke(
        categoryInfoParcel: CategoryInfoParcel,
    ): Result<FeedHeaderRefreshHandler> {
        return try {
            Result.Success(
                FeedHeaderRefreshHandler {
                    autoFeedHeaderRefreshHandler(
                        Param(it, categoryInfoParcel)
                    )
                }
            )
        } catch (e: Exception) {
            // Only errors from building the handler reach here, because exceptions thrown later
            // inside the callback escape this try.
            ExceptionLogger.log("news_feed_exception", "FeedHeaderRefreshUseCase invoke ${e.message}", e)
            Result.Error(e)
        }
    }
}
