/*
 * The e-paper subscription intro's binding under the name its fragment gives it: the binding that
 * the e-paper mapper builds for fragment_epaper_subscription_intro.
 */
package databinding

typealias FragmentEpaperSubscriptionIntroBinding = app.databinding2.EpaperSubscriptionBinding
