/*
 * Routes every click to one handler chosen by the integer kind, so a single View.OnClickListener
 * class serves many fragments, view holders and a binding. The constructor pairs kind with target.
 * onClick then casts target to the type that kind expects, so a mismatched pair fails with a
 * ClassCastException only when the view is clicked. Most branches do one of three things: navigate
 * up, forward to a method on the target, or launch work in the target's view model scope.
 */
package app.observers

import actiontarget.toLinkTarget
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment
import com.valbeto.features.categorypreference.ui.CategoryPreferenceFragment
import com.valbeto.features.imagestory.ui.ImageStoryViewPagerHostFragment
import com.valbeto.features.locationselection.ui.CitySelectionFragment
import com.valbeto.features.login.ui.otp.OtpVerificationFragment
import com.valbeto.features.login.ui.profile.UserProfileFragment
import com.valbeto.features.newsfeed.feed.ui.StoryBigImageSubheadItemViewHolder
import com.valbeto.features.newsfeed.feed.ui.StoryVerticalImageItemViewHolder
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionPromptFragment
import com.valbeto.features.beldanor.ui.QrResultFragment
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionConsentFragment
import com.valbeto.features.subscription.ui.offer.OfferFragment
import com.valbeto.features.subscription.ui.payment.PaymentStatusFragment
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment
import com.valbeto.podcast.ui.paywall.PaywallBlockerFragment
import com.google.android.material.button.MaterialButton
import app.deeplink6.HyperlinkOpener
import event.Event
import app.util.AppUtils as KeyboardUtils
import app.ui.dialogs.__resendOtp
import app.locationselection.viewmodel.CityPostSelectionContinuation
import kotlinx.coroutines.launch
import app.newsfeed.header.NewsFeedItemViewHolder
import app.support.DeepLinks
import com.valbeto.libraries.actions.data.PaymentOptionsDeeplinkData
import tracking.NavigationHelper
import app.subscription.paymentoptions.PaymentMethodViewHolder
import app.ui.binding3.CropLayoutBinding
import app.webview2.WebViewFragment

/**
 * Kinds 0 to 18 have their own branches. Any other value, negative ones included, reaches the else
 * branch and is treated as a PaywallBlockerFragment.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as EpaperCropFragment).findNavController().navigateUp()
            1 -> {
                val viewPager = (target as EpaperDetailFragment).binding.viewPager
                // Steps the pager back by one page from the index it holds at click time.
                viewPager.currentItem = viewPager.currentItem - 1
            }
            2 -> (target as CategoryPreferenceFragment).closeScreen()
            3 -> {
                val fragment = target as ImageStoryViewPagerHostFragment
                val viewModel = fragment.viewModel
                val deepLinkData = fragment.imageStoryByWidgetIdDeepLinkData
                val widgetId = deepLinkData.widgetId
                val storyId = deepLinkData.selectedStoryId
                // The widget and story ids are read from the fragment's deep-link data at click
                // time. The fetch runs in viewModelScope, so it is tied to the view model's
                // lifetime rather than to this listener call.
                viewModel.viewModelScope.launch { viewModel.fetchImageStoryWidgetData(widgetId, storyId) }
            }
            4 -> {
                val fragment = target as CitySelectionFragment
                val context = fragment.requireContext()
                // This expects a non-null view: a null v throws here, before any save starts.
                KeyboardUtils.hideKeyboard(context, v!!)
                val viewModel = fragment.viewModel
                // Cancelling the stored job first means rapid repeated taps leave only the newest
                // save running. The new job is stored so that the next tap can cancel it in turn.
                viewModel.selectionJob?.cancel()
                viewModel.selectionJob = viewModel.viewModelScope.launch { CityPostSelectionContinuation(viewModel).invoke() }
            }
            5 -> {
                val fragment = target as OtpVerificationFragment
                val viewModel = fragment.viewModel
                val mobile = fragment.mobile
                val countryCode = fragment.countryCode
                val analytics = viewModel.telemetry
                val loginSourceInfo = analytics.loginSourceInfo
                val screenInfo = loginSourceInfo.screenInfo
                // The resend event is tracked synchronously before the resend coroutine starts, so
                // it is logged even if the resend later fails.
                analytics.sendEvent(
                    "Login Flow: OTP Resend Triggered",
                    mapOf(
                        "Source" to screenInfo.source,
                        "Source Section" to screenInfo.sourceSection,
                        "Login Source" to loginSourceInfo.loginSource,
                        "Country Calling Code" to countryCode,
                    ),
                )
                viewModel.viewModelScope.launch { viewModel.__resendOtp(mobile!!) }
            }
            6 -> (target as CropLayoutBinding).cropImageView.getCroppedImageAsync(300, 300)
            7 -> (target as UserProfileFragment).openGalleryPicker()
            8 -> (target as StoryBigImageSubheadItemViewHolder).onPlayIconClick(v!!)
            9 -> (target as StoryVerticalImageItemViewHolder).onBookmarkClick(v as MaterialButton)
            10 -> (target as NotificationPermissionPromptFragment).requestNotificationPermission()
            11 -> {
                val fragment = target as QrResultFragment
                val action = fragment.action
                // A link is opened only when the action, its url and its action target are all
                // present. If any one is missing, the code goes straight to dismissing.
                if (action != null && action.actionUrl != null && action.actionTarget != null) {
                    val context = fragment.requireContext()
                    val url = action.actionUrl!!
                    val actionTarget = action.actionTarget!!
                    HyperlinkOpener.open(
                        context,
                        HyperlinkOpener.Hyperlink(url, actionTarget.toLinkTarget()),
                        "QR Scan Screen"
                    )
                }
                // This runs in every case, so the dialog closes whether or not a link was opened.
                fragment.dismissAllowingStateLoss()
            }
            12 -> (target as CancelSubscriptionConsentFragment).findNavController().navigateUp()
            13 -> {
                val fragment = target as OfferFragment
                val viewModel = fragment.viewModel
                val source = fragment.deepLinkData.source
                val contentId = fragment.deepLinkData.contentId
                // If no plan is selected, the tap does nothing.
                val plan = viewModel.selectedPlanLive.value
                if (plan != null) {
                    val methods = plan.paymentMethods
                    // A null or empty method list starts payment with no method and no autopay.
                    // Exactly one method starts payment with that method and its autopay flag,
                    // skipping the options step.
                    if (methods == null || methods.isEmpty()) {
                        viewModel.createOrder(null, null, contentId, source)
                    } else if (methods.isNotEmpty()) {
                        if (methods.size == 1) {
                            val data = methods[0]
                            viewModel.createOrder(data.methodType, data.recurringEnabled, contentId, source)
                        } else {
                            // Several payment methods: let the user pick one
                            NavigationHelper.open(
                                DeepLinks.toDeepLinkAction(PaymentOptionsDeeplinkData(source, contentId)),
                                fragment.requireContext(),
                            )
                        }
                    }
                }
            }
            14 -> (target as PaymentStatusFragment).closeScreen()
            15 -> (target as PaymentMethodViewHolder).sendMessage(
                PaymentMethodViewHolder.ItemClickMessage
            )
            16 -> (target as VideoFeedFragment).findNavController().navigateUp()
            // The clicked view must be a MaterialButton, otherwise this cast throws.
            17 -> (target as NewsFeedItemViewHolder).onBookmarkClick(v as MaterialButton)
            18 -> (target as WebViewFragment).findNavController().navigateUp()
            else -> (target as PaywallBlockerFragment).findNavController().navigateUp()
        }
    }
}
