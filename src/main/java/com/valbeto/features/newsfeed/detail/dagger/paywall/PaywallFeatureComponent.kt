/*
 * The subscription meter nudge's graph, as DaggerPaywallFeatureComponent implements it.
 */
package com.valbeto.features.newsfeed.detail.dagger.paywall

import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallNudgeDialogFragment

interface PaywallFeatureComponent {
    fun inject(fragment: PaywallNudgeDialogFragment)
}
