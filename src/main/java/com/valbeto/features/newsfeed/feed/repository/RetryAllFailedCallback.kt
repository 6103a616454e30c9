/*
 * No-argument callback that forwards each invocation to retryAllFailed on the given boundary
 * callback's helper, keeping no state of its own.
 */
package com.valbeto.features.newsfeed.feed.repository

import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedBoundaryCallback

private class RetryAllFailedCallback(
    private val newsFeedBoundaryCallback: NewsFeedBoundaryCallback,
) : Function0<Unit> {
    override fun invoke() {
        newsFeedBoundaryCallback.helper.retryAllFailed()
    }
}
