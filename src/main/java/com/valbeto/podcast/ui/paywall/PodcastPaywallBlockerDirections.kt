/*
 * The podcast paywall blocker's navigation action, in the shape Safe Args generates: its buy
 * button opens the membership offers (the offer controller) for the locked episode, with "Audio"
 * as the source and the episode's story id as the content, as string arguments the way a
 * dbapp:// link hands them over.
 */
package com.valbeto.podcast.ui.paywall

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.PodcastPaywallBlockerDeepLinkData

class PodcastPaywallBlockerDirections private constructor() {
    private class NavigateToMembership(private val data: PodcastPaywallBlockerDeepLinkData) : NavDirections {
        override val actionId: Int = R.id.navigate_to_membership

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("source", "Audio")
                data.contentId?.let { putString("contentId", it.toString()) }
            }
    }

    companion object {
        fun navigateToMembership(deepLinkData: PodcastPaywallBlockerDeepLinkData): NavDirections =
            NavigateToMembership(deepLinkData)
    }
}
