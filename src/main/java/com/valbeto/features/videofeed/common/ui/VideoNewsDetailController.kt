/*
 * Works only as a redirect screen with no view of its own. When it is created, it reads deep-link
 * data from its arguments and sends two deep links through NavigationHelper, news detail first and
 * then video detail. Both links are built from the same video summary and share the source value.
 * It then navigates up, so it removes itself from the back stack right away.
 */
package com.valbeto.features.videofeed.common.ui

import app.actions.toDeepLinkAction as asDeepLinkAction
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData
import com.valbeto.libraries.actions.data.VideoNewsDetailControllerDeepLinkData
import app.deeplink6.BundleLazy
import app.core.logging.ExceptionLogger
import tracking.NavigationHelper

class VideoNewsDetailController : BaseFragment() {

    /**
     * The data is decoded lazily from the fragment arguments. Its first use is in onCreate, and
     * requireArguments throws there if the fragment was started without arguments.
     */
    private val deepLinkData by BundleLazy(VideoNewsDetailControllerDeepLinkData::class) { requireArguments() }

    // Opens the news detail and then the video detail screen, and leaves this screen.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deepLinkData.videoSummaryDeepLinkData?.apply {
            // A null story ID is only logged, not treated as fatal. The news detail is still
            // opened, with "-1" as its story ID.
            if (this.storyId == null) ExceptionLogger.log(
                "video_exception",
                "high",
                "Story Id can't be null",
                IllegalArgumentException("Story Id can't be null")
            )
            val newsDetail = NewsDetailDeepLinkData(
                storyId = storyId ?: "-1",
                catId = category?.id,
                catDisplayName = category?.displayName,
                catEnName = category?.nameEn,
                source = deepLinkData.source,
                subSource = null,
            )
            NavigationHelper.openDeepLink(newsDetail.asDeepLinkAction(), requireContext())

            // The video detail gets the same summary object unchanged, plus the sub-source and
            // index that the news detail does not carry.
            val videoDetail = VideoDetailDeepLinkData(
                source = deepLinkData.source,
                videoSummaryDeepLinkData = this@apply,
                subSource = deepLinkData.subSource,
                index = deepLinkData.index
            )
            NavigationHelper.openDeepLink(videoDetail.asDeepLinkAction(), requireContext())
        }
        // This runs even when videoSummaryDeepLinkData is null, so in that case the screen closes
        // without opening anything.
        findNavController().navigateUp()
    }

}
