/*
 * Waits 200 ms, then opens the GDPR consent deep link for the onboarding flow with the fragment's
 * context. Being a suspend function, it must be called from a coroutine.
 */
package app.ui.citylocation

import app.actions.toDeepLinkAction
import com.valbeto.features.locationselection.ui.LocationControllerFragment
import com.valbeto.libraries.actions.data.GdprConsentDeepLinkData
import kotlinx.coroutines.delay
import tracking.NavigationHelper

suspend fun LocationControllerFragment.showGdprConsent() {
  delay(200)
  val deeplinkType = GdprConsentDeepLinkData("Onboarding Flow", false)

  NavigationHelper.navigateDeepLink(deeplinkType.toDeepLinkAction(), requireContext())
}
