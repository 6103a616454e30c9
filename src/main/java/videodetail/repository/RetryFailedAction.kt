/*
 * Acts as a no-argument function that asks the boundary callback's request helper to retry every
 * failed request.
 */
package videodetail.repository

import features.videofeed.boundary.VideoDetailBoundaryCallback

class RetryFailedAction(private val videoDetailBoundaryCallback: VideoDetailBoundaryCallback) :
    () -> Unit {
    override fun invoke() {
        videoDetailBoundaryCallback
            .requestHelper.retryAllFailed()
    }
}
