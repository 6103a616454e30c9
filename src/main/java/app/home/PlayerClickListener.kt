/*
 * The locked mini player's tap: opens the podcast paywall blocker with the server's prompt. Its
 * first call to action is the blocker's button (its text, and its type that decides between
 * membership and login); the second is the dismiss button's text.
 */
package app.home

import android.content.Context
import android.view.View
import app.podcast.model.PodcastEpisode
import app.subscription.VideoPromptData
import app.support.DeepLinks
import com.valbeto.libraries.actions.data.PodcastPaywallBlockerDeepLinkData
import tracking.NavigationHelper

class PlayerClickListener(
    private val podcastData: PodcastEpisode,
    private val context: Context,
    private val prompt: VideoPromptData,
    private val articleLockType: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val blocker = PodcastPaywallBlockerDeepLinkData(
            source = podcastData.source,
            header = prompt.header,
            subHead = prompt.subHead,
            premiumText = prompt.cta.firstOrNull()?.text,
            dismissText = prompt.cta.getOrNull(1)?.text,
            blockerCtaType = prompt.cta.firstOrNull()?.type,
            contentId = podcastData.storyId,
            articleLockType = articleLockType,
            duration = podcastData.duration,
        )
        NavigationHelper.navigate(DeepLinks.toDeepLinkAction(blocker), context)
    }
}
