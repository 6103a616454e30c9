/*
 * Routes one View click to one of many screen-specific behaviours, chosen by an integer code fixed
 * when the listener is created. Each branch casts the stored target to the one fragment, view
 * holder or adapter holder type that its code expects. It then navigates back, records analytics,
 * hands a result to the previous screen, starts coroutine work, or delegates to a static handler
 * on that type. The listener holds no state beyond its two constructor values, so one instance can
 * serve repeated clicks, and the clicked view is passed only to branches that use it.
 */
package app.observers

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.coroutines.cancelJob
import app.notificationsettings.NotificationCategoryAdapter
import app.support.DeepLinks
import app.update.ResultUnwrapper
import app.util.AppUtils
import app.location.analytics.LocationSelectionAnalytics
import app.locationselection.viewmodel.RajyaPostSelectionContinuation
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.epaperedition.ui.EpaperDetailControllerFragment
import com.valbeto.epaper.magazine.ui.MagazineFragment
import com.valbeto.features.locationselection.ui.GpsSelectionFragment
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment
import com.valbeto.features.login.ui.mobile.LoginFragment
import com.valbeto.features.login.ui.profile.UserProfileFragment
import com.valbeto.features.mediapreview.ui.MediaPreviewSubscriptionNudgeFragment
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewHolder
import com.valbeto.features.newsfeed.detail.ui.liveblog.BlogItemViewHolder
import com.valbeto.features.newsfeed.feed.ui.NewsCategoryFeedTabItemFragment
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment
import com.valbeto.features.newsfeed.feed.ui.EvtaNexViewHolder
import com.valbeto.features.newsfeed.feed.ui.StoryCentreAlignedItemViewHolder
import com.valbeto.features.newsfeed.feed.ui.VideoStoriesViewHolder
import com.valbeto.features.newsfeed.feed.ui.videoimagegallery.VideoImageGalleryViewHolder
import com.valbeto.features.profile.ui.profile.ProfileFragment
import com.valbeto.features.ralmeto.ui.RalmetoFragment
import com.valbeto.features.subscription.ui.SubscriptionStatusFragment
import com.valbeto.features.subscription.ui.offer.OfferFragment
import com.valbeto.features.subscription.ui.orders.OrdersFragment
import com.valbeto.features.subscription.ui.payment.PaymentStatusFragment
import com.valbeto.libraries.actions.data.LocationControllerDeepLinkData
import com.valbeto.podcast.ui.PodcastFullFragment
import feedback.ui.FeedbackQuestionViewHolder
import tracking.NavigationHelper
import tracking.TrackingOptions
import kotlinx.coroutines.launch

/**
 * Shared click listener for several screens; [action] selects which handler runs on [target].
 */
class ClickDispatcher2(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * Each branch casts target with as, so a target whose type does not match the code throws
     * ClassCastException; callers must pair every code with the type its branch names. Every code
     * outside 0 to 23, negatives included, falls through to the last branch.
     */
    override fun onClick(clickedView: View) {
        when (action) {
            0 -> {
                // Codes 0, 1, 18, 20 and 21 all do only this: leave the current screen through the
                // fragment's own NavController, with no result or analytics.
                with(target as EpaperDetailControllerFragment) { findNavController().navigateUp() }
            }
            1 -> {
                with(target as MagazineFragment) { findNavController().navigateUp() }
            }
            2 -> {
                with(target as GpsSelectionFragment) {
                    // The same analytics object serves as the tracker and supplies the source
                    // section sent with the event.
                    val analytics = viewModel.locationSelectionTelemetry
                    // The options and the user properties take their default values
                    analytics.sendEvent(
                        "Manual Selection Location Flow Selected",
                        mapOf(
                            "Source" to "Location Selection Screen",
                            "Source Section" to analytics.screenInfo.sourceSection
                        ),
                    )
                    // The event is tracked before the deep link is built and followed, so it is
                    // sent ahead of navigation; the deep link names this screen as its source.
                    val deepLinkAction = DeepLinks.toDeepLinkAction(
                        LocationControllerDeepLinkData("Location Selection Screen", true)
                    )
                    NavigationHelper.navigate(deepLinkAction, requireContext(), null, 6)
                }
            }
            3 -> {
                with(target as RajyaSelectionFragment) {
                    // The keyboard is hidden using the clicked view's window before the selection
                    // is submitted.
                    AppUtils.hideKeyboard(requireContext(), clickedView)
                    val selectionViewModel = viewModel
                    // Any stored job is handed to JobUtils.cancelJob before the field is
                    // overwritten, so a repeated tap does not lose the reference to an earlier
                    // submission. The new job runs in viewModelScope, so it outlives the click and
                    // ends with the view model.
                    cancelJob(selectionViewModel.dataflowJob)
                    selectionViewModel.dataflowJob = selectionViewModel.viewModelScope.launch {
                        RajyaPostSelectionContinuation(selectionViewModel).invoke()
                    }
                }
            }
            4 -> {
                with(target as LoginFragment) {
                    // The "login_skipped" value is stored under "navigation_result_key" in a
                    // bundle published as "result" before the back stack is popped, so the screen
                    // that regains control can tell why login closed.
                    ResultUnwrapper.setNavigationResult(
                        this,
                        bundleOf("navigation_result_key" to "login_skipped"),
                        "result"
                    )
                    // Source and section come from the nested screen info, while the login source
                    // comes from the login info one level up.
                    val analytics = viewModel.telemetry
                    val loginInfo = analytics.client
                    val screenInfo = loginInfo.screenInfo
                    // Unlike the location branch, the tracking options here are a copy of the
                    // analytics object's own options with some flags overridden, not a freshly
                    // built set.
                    analytics.trackEvent(
                        "Login Flow Skipped",
                        mapOf(
                            "Source" to screenInfo.source,
                            "Login Source" to loginInfo.loginSource,
                            "Source Section" to screenInfo.sourceSection
                        ),
                        null,
                        null,
                        analytics.config.copy(false, true),
                    )
                    // Popped only after the result and the event are recorded, so both happen
                    // while this fragment is still current.
                    findNavController().popBackStack()
                }
            }
            5 -> {
                with(target as UserProfileFragment) {
                    // Follows the login pattern with "user_profile_closed" as the result and no
                    // analytics event.
                    ResultUnwrapper.setNavigationResult(
                        this,
                        bundleOf("navigation_result_key" to "user_profile_closed"),
                        "result"
                    )
                    findNavController().popBackStack()
                }
            }
            6 -> {
                with(target as MediaPreviewSubscriptionNudgeFragment) {
                    val nudgeViewModel = viewModel
                    val deepLinkData = subscriptionNudgeDeepLinkData
                    // All four values come from the fragment's deep link data, so the subscribe
                    // event carries the context that opened this nudge; the CTA is the premium
                    // button's text.
                    nudgeViewModel.subscriptionTelemetry.trackMeterNudgeInteracted(
                        deepLinkData.subHeader,
                        deepLinkData.contentType,
                        deepLinkData.contentId,
                        deepLinkData.premiumText
                    )
                    // The offer screen is chosen by this string key after the click is recorded.
                    setResultAndClose("video_subscription_offer_screen")
                }
            }
            7 -> {
                // Codes 7 to 15 hand the click to the target's own handler for that view.
                NewsDetailFragment.onItemClick(target as NewsDetailFragment, clickedView)
            }
            8 -> {
                NewsDetailViewHolder.onImageThumbnailClick(target as NewsDetailViewHolder, clickedView)
            }
            9 -> {
                with(target as BlogItemViewHolder) { blogShareClickListener.invoke(bindingAdapterPosition) }
            }
            10 -> {
                with(target as NewsCategoryFeedTabItemFragment) { findNavController().navigateUp() }
            }
            11 -> {
                NewsFeedViewPagerHostFragment.launchSubscription(target as NewsFeedViewPagerHostFragment)
            }
            12 -> {
                (target as EvtaNexViewHolder).onViewAllClick(clickedView)
            }
            13 -> {
                StoryCentreAlignedItemViewHolder.onPlayIconClick(target as StoryCentreAlignedItemViewHolder, clickedView)
            }
            14 -> {
                (target as VideoStoriesViewHolder).sendMessage(VideoStoriesViewHolder.VideoStoryClicked(0))
            }
            15 -> {
                with(target as VideoImageGalleryViewHolder) { onShowAllClick(this, clickedView) }
            }
            16 -> {
                with(target as NotificationCategoryAdapter.ItemViewHolder) {
                    // Pending binding changes are flushed first, so the row's bound state is
                    // current when the callback runs.
                    binding.executePendingBindings()
                    // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
                    // bound to a row, and that value is passed on unchanged.
                    onItemClickListener.invoke(adapterPosition)
                }
            }
            17 -> {
                // The logged-out profile's login button opens the login flow.
                (target as ProfileFragment).openLoginFlow()
            }
            18 -> {
                with(target as RalmetoFragment) { findNavController().navigateUp() }
            }
            19 -> {
                with(target as SubscriptionStatusFragment) {
                    val statusViewModel = viewModel
                    // The job is not kept, so each tap starts its own fetch; the string passed in
                    // identifies the calling site.
                    statusViewModel.onErrorState("SubscriptionStatusFragment_handleErrorState")
                }
            }
            20 -> {
                with(target as OfferFragment) { findNavController().navigateUp() }
            }
            21 -> {
                with(target as OrdersFragment) { findNavController().navigateUp() }
            }
            22 -> {
                with(target as PaymentStatusFragment) {
                    // The ID is copied exactly as the text view shows it, so whatever the view
                    // holds, even an empty string, goes to the clipboard.
                    val transactionId = binding.paymentFailureLayout.textViewTransactionId.text.toString()
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                    val clipboardManager = requireContext().getSystemService("clipboard") as ClipboardManager
                    // "transactionId" becomes the clip's label; the clip text is the copied ID.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("transactionId", transactionId))
                    Toast.makeText(requireContext(), R.string.label_transaction_id_copy, Toast.LENGTH_SHORT).show()
                }
            }
            23 -> {
                // The first argument is always 0, whichever radio button view was clicked.
                with(target as FeedbackQuestionViewHolder) { onOptionClicked(0, clickedView) }
            }
            else -> {
                // Catch-all branch: any code not listed above expects a PodcastFullFragment and
                // goes back, as its back button does.
                with(target as PodcastFullFragment) { requireActivity().onBackPressed() }
            }
        }
    }

}
