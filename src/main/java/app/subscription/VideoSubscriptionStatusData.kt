/*
 * Groups a story's video prompt, paywall stats and article lock type; the prompt and stats are
 * optional.
 */
package app.subscription

import com.valbeto.libraries.subscriptioncommons.data.repository.PaywallStatsData

data class VideoSubscriptionStatusData(
  val storyId: String,
  val prompt: VideoPromptData?,
  val paywallStats: PaywallStatsData?,
  val articleLockType: String,
)
