/*
 * The e-paper subscription expiry screen's binding under the name its fragment gives it: the
 * binding that the e-paper mapper builds for fragment_epaper_subscription_expire.
 */
package app.databinding

typealias SubscriptionExpireBinding = app.databinding2.SubscriptionPlanBinding
