/*
 * What the cancel consent screen's buttons ask for: to go back, or on to the cancel itself.
 */
package com.valbeto.features.subscription.ui.cancelSubs

sealed class CancelSubscriptionConsentActionEvent {
    object NavigateBack : CancelSubscriptionConsentActionEvent()
    object NavigateToSuccess : CancelSubscriptionConsentActionEvent()
}
