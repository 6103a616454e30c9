/*
 * Callable that asks the boundary callback's request helper to retry every failed request.
 */
package app.prefetch

import feed.boundary.VideoFeedBoundaryCallback

class RetryFailedAction(val feedSource:VideoFeedBoundaryCallback) : (() -> Unit) {
    override fun invoke() {
        feedSource.requestHelper.retryAllFailed()
    }
}
