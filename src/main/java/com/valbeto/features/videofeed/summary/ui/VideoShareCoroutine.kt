/*
 * Returns a suspend block for a coroutine scope that runs the share use case on the fragment's
 * feed item; any result other than `Result.Success` is dropped, so nothing is shown.
 */
package com.valbeto.features.videofeed.summary.ui

import kotlinx.coroutines.CoroutineScope
import app.network.result.Result
import app.share.ShareManager

/**
 * Coroutine body that loads the share data for the fragment's video feed item
 * and opens the share sheet when the use case succeeds.
 */
internal fun VideoSummaryFragment.videoShareCoroutine(): suspend CoroutineScope.() -> Unit = {
    val result = videoShareUseCase(videoFeedItem)
    if (result is Result.Success) {
        val data = result.data
        ShareManager.share(requireContext(), data.shareData, data.shareOptions)
    }
}
