/*
 * The e-paper list's subscription nudge row binding under the name its adapter gives it: the binding
 * that the e-paper mapper builds for item_epaper_subscription_nudge.
 */
package app.databinding2

typealias ItemEpaperSubscriptionNudgeBinding = NudgeBinding
