/*
 * Routes LiveData updates to many screens from one Observer class: the integer kind given at
 * construction picks a branch, and that branch casts target to the screen type it expects and
 * value to the payload type it expects. Branches that receive an Event call
 * getContentIfNotHandled, so a one-shot payload is acted on once and later deliveries return null
 * and do nothing. Branches that receive plain state (Result, Boolean, Long, a list or a consent
 * state) redraw their views on every emission. The caller alone pairs kind with target, so a
 * mismatched pair fails with ClassCastException on the first update. Logging is wrapped in
 * Timber.treeCount > 0, so log strings are built only when a logging tree is planted.
 */
package app.observers

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment as ChildFragment
import app.deeplink6.Openable as ActionableItem
import app.deeplink6.HyperlinkOpener
import event.Event
import extensions.setNavigationResult
import app.update.ResultUnwrapper.Companion.toLoadState
import app.feedback2.FeedbackHelper as FeedbackIntentBuilder
import coroutines.CoroutinesModule.Companion.mapThrowable as toFooterValue
import login.remote.UserProfileData
import network.ApiClient as LoginTracker
import app.network.result.NetworkState
import app.network.result.Result
import app.providers.ReferralResponse
import app.observers2.BaseWebBridgeFragment as DeeplinkHandlerBase
import app.support.DeepLinks
import app.video.AllVideosWatchedItem
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment
import com.valbeto.features.bookmark.ui.BookmarkFragment
import com.valbeto.features.bottomsheet.ui.BottomSheetFragment
import com.valbeto.features.gdprconsent.ui.GdprConsentFragment
import com.valbeto.features.locationselection.data.remotedatasource.SaveRajyaResponseDTO
import com.valbeto.features.locationselection.ui.CitySelectionFragment
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment
import com.valbeto.features.login.ui.otp.OtpVerificationFragment
import com.valbeto.features.login.ui.profile.UserProfileFragment
import com.valbeto.features.mediapreview.ui.FullImageGalleryFragment
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment
import com.valbeto.features.notificationsettings.ui.view.NotificationSettingsFragment
import com.valbeto.features.profile.ui.profile.FeedbackFragment
import com.valbeto.features.profile.ui.profile.ProfileFragment
import com.valbeto.features.rewardsreferral.ui.ReferralLoginFlowControllerFragment
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionConsentActionEvent
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionConsentFragment
import com.valbeto.features.subscription.ui.payment.PaymentStatusFragment
import com.valbeto.features.videofeed.summary.ui.VideoSummaryFragment
import com.valbeto.libraries.actions.data.CitySelectionDeepLinkData
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import kotlinx.coroutines.launch
import timber.log.Timber
import actiontarget.toLinkTarget
import mapping.toItems
import cyvonia.ui.ErrorMapper
import cyvonia.ui.NotificationNewsFeedFragment
import subscription.cancel.CancelSubscriptionConsentState
import tracking.NavigationHelper
import tracking.TrackingFacade
import tracking.TrackingOptions
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no state besides the two constructor values. One instance serves one observed stream, and
 * kind must match both the class of target and the type that stream emits.
 */
class FragmentObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Needed for casts to generic types such as List<Nothing> and Event<*> contents, which cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 to 21 have their own branches. Any other value, including negatives, falls
        // through to the share-article handler in the else branch.
        when (kind) {
            0 -> {
                val fragment = target as EpaperDetailFragment
                // A non-null Boolean means the edition has just been set up. Its actual value is
                // not checked, so false also triggers the reset.
                val initialized = (value as Event<*>).getContentIfNotHandled() as Boolean?
                if (initialized != null) {
                    // The pager position is set before updatePageControls runs, so the controls
                    // read page 0. onPageSelected(0) is then called directly so the first page's
                    // selection logic runs.
                    fragment.binding.viewPager.currentItem = 0
                    fragment.updatePageControls()
                    fragment.onPageSelected(0)
                }
            }
            1 -> {
                val fragment = target as BookmarkFragment
                // The same one-shot navigation pattern appears in kinds 3 and 20. requireContext
                // throws if the fragment is detached when the event arrives.
                val action = (value as Event<*>).getContentIfNotHandled() as ActionableItem?
                if (action != null) {
                    val context = fragment.requireContext()
                    NavigationHelper.open(action, context)
                }
            }
            2 -> {
                val fragment = target as BottomSheetFragment
                // The card is not wrapped in an Event, so a card redelivered to a recreated view
                // is applied again. The stored card, the cancelable flag and the adapter list
                // always stay in step.
                val card = value as GenericBottomSheetCard
                fragment.bottomSheetCard = card
                fragment.isCancelable = card.dismissOnClick
                // toItems flattens the card into adapter rows. submitList replaces any earlier
                // list in full.
                fragment.bottomSheetAdapter.submitList(toItems(card))
            }
            3 -> {
                val fragment = target as GdprConsentFragment
                val action = (value as Event<*>).getContentIfNotHandled() as ActionableItem?
                if (action != null) {
                    val context = fragment.requireContext()
                    NavigationHelper.open(action, context)
                }
            }
            4 -> {
                val fragment = target as CitySelectionFragment
                // Null or any non-zero count enables submit, and only an explicit zero disables
                // it. For example, 0 disables the button, while 3 or null enables it.
                val selectedCount = value as Long?
                fragment.binding!!.submitButton.isEnabled = selectedCount == null || selectedCount != 0L
            }
            5 -> {
                val fragment = target as RajyaSelectionFragment
                // The Result arrives wrapped in an Event, so a save outcome is handled once and is
                // not replayed after the view is recreated.
                val result = (value as Event<*>).getContentIfNotHandled() as Result<*>?
                if (result != null) {
                    if (result is Result.Success) {
                        // When the saved state has cities, for example cityCount 2, the city
                        // picker opens next. A count of 0 ends the flow at once with
                        // "rajya_selection_success".
                        if ((result.data as SaveRajyaResponseDTO).cityCount > 0) {
                            val action = DeepLinks.toDeepLinkAction(
                                CitySelectionDeepLinkData("State Selection Screen", true),
                            )
                            val context = fragment.requireContext()
                            NavigationHelper.open(action, context)
                        } else {
                            fragment.handleNavigationResult("rajya_selection_success")
                        }
                    } else if (result is Result.Error) {
                        // The view check stops an error that arrives after the view is torn down
                        // from touching a destroyed binding.
                        if (fragment.view != null) {
                            fragment.binding!!.progressBar.visibility = View.GONE
                            fragment.binding!!.recyclerView.visibility = View.VISIBLE
                        }
                    } else if (result is Result.Loading) {
                        // INVISIBLE rather than GONE keeps the list's space in the layout, so the
                        // screen does not jump while loading.
                        fragment.binding!!.progressBar.visibility = View.VISIBLE
                        fragment.binding!!.recyclerView.visibility = View.INVISIBLE
                    } else if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "Case not require to handle SuccessAndLoading")
                    }
                }
            }
            6 -> {
                val fragment = target as OtpVerificationFragment
                // Unlike most branches, this Result is not wrapped in an Event, so a redelivered
                // Success runs the whole block again. The destination check further down keeps the
                // pop from removing another screen.
                val result = value as Result<*>?
                if (result is Result.Loading) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.ERROR, null as Throwable?, "Get profile Loading $result")
                    }
                } else if (result is Result.SuccessAndLoading) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.ERROR, null as Throwable?, "Success Loading $result")
                    }
                } else if (result is Result.Success) {
                    // The navigation result "otp_verified" under key "result" is set before
                    // popping, so the previous destination can read it when it resumes.
                    fragment.binding!!.dot1.visibility = View.VISIBLE
                    fragment.setNavigationResult(bundleOf("navigation_result_key" to "otp_verified"), "result")
                    val userProfileData = result.data as UserProfileData
                    val viewModel = fragment.viewModel
                    val countryCode = fragment.countryCode
                    val mobile = fragment.mobile
                    val loginTracker = viewModel.telemetry
                    // Both this flag and the loginType below treat null and "" as absent.
                    val hasProfileImage = !userProfileData.pic.isNullOrEmpty()
                    val dateParser = viewModel.displayDateFormatter
                    val dateOfBirthText = userProfileData.dob
                    var dateOfBirth: Date? = null
                    // The parser is skipped for null or empty text. A ParseException is logged and
                    // leaves dateOfBirth null, which is then passed as-is to
                    // LoginTracker.formatDate.
                    if (!dateOfBirthText.isNullOrEmpty()) {
                        try {
                            dateOfBirth = dateParser.formatter.parse(dateOfBirthText)
                        } catch (e: ParseException) {
                            if (Timber.treeCount > 0) {
                                Timber.log(Log.VERBOSE, null as Throwable?, "Date parse exception " + e.message)
                            }
                        }
                    }
                    // A profile with no details filled in means a first-time login
                    val loginType = if (
                        userProfileData.name.isNullOrEmpty() &&
                        userProfileData.pic.isNullOrEmpty() &&
                        userProfileData.dob.isNullOrEmpty() &&
                        userProfileData.gender.isNullOrEmpty()
                    ) {
                        "New Login"
                    } else {
                        "Returning Login"
                    }
                    val loginFlowData = loginTracker.client
                    val sourceInfo = loginFlowData.screenInfo
                    // Both formatters write the current time in UTC with the pattern
                    // yyyy-MM-dd'T'HH:mm:ss in the English locale, so the value does not depend on
                    // device settings. Each map calls Date() separately.
                    val loginDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    loginDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    // These are event properties: where the login came from (from loginFlowData),
                    // the dialling code and mobile number held by the fragment, the computed login
                    // type and the UTC login time.
                    val eventProperties = mapOf(
                        "Source" to sourceInfo.source,
                        "Source Section" to sourceInfo.sourceSection,
                        "Login Source" to loginFlowData.loginSource,
                        "Country Calling Code" to countryCode,
                        "Login Type" to loginType,
                        "\$phone" to mobile,
                        "Login Datetime" to loginDateFormat.format(Date()),
                    )
                    val profileDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    profileDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    // These profile properties repeat the login fields and add the profile's name,
                    // gender, whether an image exists and the formatted birth date. The mobile
                    // number is used as the Login ID.
                    val profileProperties = mapOf(
                        "Country Calling Code" to countryCode,
                        "Login Type" to loginType,
                        "\$phone" to mobile,
                        "Login Datetime" to profileDateFormat.format(Date()),
                        "Login Status" to true,
                        "Login ID" to mobile,
                        "\$name" to userProfileData.name,
                        "Profile Image" to hasProfileImage,
                        "Gender" to userProfileData.gender,
                        "Date of Birth" to LoginTracker.formatDate(dateOfBirth),
                    )
                    // The first two parameters of the tracker's default options are replaced by
                    // false and true through copy, and the rest are kept. The third argument is a
                    // separate small map holding only login status and ID.
                    loginTracker.trackEvent(
                        "Login",
                        eventProperties,
                        mapOf("Login Status" to true, "Login ID" to mobile),
                        profileProperties,
                        loginTracker.config.copy(false, true),
                    )
                    val currentDestination = fragment.findNavController().currentDestination
                    // The screen pops only while the OTP destination is still on top. A repeated
                    // Success after navigation has moved on therefore leaves the back stack alone.
                    if (currentDestination != null && currentDestination.id == R.id.otp_verification_fragment_dest) {
                        fragment.findNavController().popBackStack()
                    }
                } else if (result is Result.Error) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.ERROR, null as Throwable?, "Get profile Error $result")
                    }
                    // The toast text comes from exceptionMessageHelper, which maps the error
                    // carried by the Result. Nothing else on screen changes.
                    val context = fragment.requireContext()
                    Toast.makeText(
                        context,
                        fragment.exceptionMessageHelper.getErrorMessage(result.exception),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            7 -> {
                val fragment = target as UserProfileFragment
                // Each one-shot Boolean sets the Continue button directly, so both true and false
                // are applied once.
                val enabled = (value as Event<*>).getContentIfNotHandled() as Boolean?
                if (enabled != null) {
                    fragment.binding!!.btnUpdateProfile.isEnabled = enabled
                }
            }
            8 -> {
                // A null adapter makes the whole call a no-op. When the adapter exists, the
                // callback runs after the list diff is committed, so onGalleryItemsSubmitted sees
                // the new items.
                val fragment = target as FullImageGalleryFragment
                // List<Nothing> fits the adapter's element type whatever it is
                val images = value as List<Nothing>?
                fragment.adapter?.submitList(images) { fragment.onGalleryItemsSubmitted() }
            }
            // Kinds 9, 10 and 11 hand the raw Event to static helpers on the screen classes, which
            // decide on their own whether to consume it.
            9 -> NewsDetailFragment.setupObservers(target as NewsDetailFragment, value as Event<*>)
            10 -> BaseNewsFeedFragment.setupObservers(target as BaseNewsFeedFragment, value as Event<*>)
            11 ->
                NewsFeedTabItemFragment.handleLocalCitySuggestions(
                    target as NewsFeedTabItemFragment,
                    value as Event<*>,
                )
            12 -> {
                val fragment = target as NotificationNewsFeedFragment
                val result = value as Result<*>
                // The footer is updated for every Result, including Loading and Error. toLoadState
                // turns the Result into a load state, and ErrorMapper supplies the error text for
                // it.
                fragment.adapter?.updateFooterValue(toFooterValue(toLoadState(result), ErrorMapper(fragment)))
                if (result is Result.Success) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "NOTIFICATION NEWS : result success")
                    }
                    // A null adapter skips the submit, but the scroll check below still runs.
                    fragment.adapter?.submitList(result.data as List<Nothing>?)
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "NOTIFICATION NEWS : scroll to top")
                    }
                    // This reads the scroll request straight from the view model's LiveData and
                    // consumes it here. The request is honoured only right after a full Success
                    // has been submitted.
                    val scrollToTop =
                        (fragment.viewModel.scrollToTopEvent.value as Event<*>).getContentIfNotHandled() as Boolean?
                    if (scrollToTop != null && scrollToTop) {
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "NOTIFICATION NEWS : scroll to top not consumed")
                        }
                        val layoutManager = fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager
                        // The position is -1 when no item is fully visible, for example when the
                        // list is empty. Positions 0 and above allow the scroll.
                        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (Timber.treeCount > 0) {
                            Timber.log(
                                Log.VERBOSE,
                                null as Throwable?,
                                "NOTIFICATION NEWS : scroll to top not consumed : position- $position",
                            )
                        }
                        if (position >= 0) {
                            // The scroll is launched in the view lifecycle scope, so it is
                            // cancelled if the view is destroyed first.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                fragment.scrollListToTop()
                            }
                        }
                    }
                } else if (result is Result.SuccessAndLoading) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "NOTIFICATION NEWS : result success and loading")
                    }
                    // Partial data is shown while loading continues. No scroll-to-top is attempted
                    // in this state.
                    fragment.adapter?.submitList(result.data as List<Nothing>?)
                }
            }
            13 -> {
                val fragment = target as NotificationSettingsFragment
                val category = (value as Event<*>).getContentIfNotHandled() as String?
                if (category != null) {
                    // The nullable context is passed as-is rather than through requireContext.
                    val context = fragment.context
                    val format = fragment.getString(R.string.notification_can_not_be_modified)
                    // The resource string is a format pattern, and the blocked category name is
                    // inserted into it.
                    Toast.makeText(context, String.format(format, category), Toast.LENGTH_SHORT).show()
                }
            }
            14 -> {
                val fragment = target as FeedbackFragment
                // Both a null Event and already-consumed content end the branch without any
                // effect.
                val event = value as Event<*>?
                if (event != null) {
                    val body = event.getContentIfNotHandled() as String?
                    if (body != null) {
                        val viewModel = fragment.viewModel
                        val feedbackHelper = viewModel.profileSettingHelper
                        val intentBuilder = FeedbackIntentBuilder(feedbackHelper.appContext)
                        val intent = intentBuilder.createFeedbackIntent(
                            R.string.feedback_rewards_subject,
                            body,
                            "support@mail.example",
                        )
                        var started = false
                        // If no app can handle the email intent, nothing starts and nothing is
                        // tracked. FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context
                        // that may not be an Activity.
                        if (intent.resolveActivity(feedbackHelper.appContext.packageManager) != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            feedbackHelper.appContext.startActivity(intent)
                            started = true
                        }
                        if (started) {
                            // "Feedback Shared" is tracked only when an email app was actually
                            // launched.
                            viewModel.profileTelemetry.trackFeedbackShared("Rewards")
                        }
                    }
                }
            }
            15 -> {
                val fragment = target as ProfileFragment
                // value must be a non-null Boolean here. Null fails the cast.
                val visible = value as Boolean
                fragment.binding.textViewDataPolicy.visibility = if (visible) View.VISIBLE else View.GONE
            }
            16 -> {
                val fragment = target as ReferralLoginFlowControllerFragment
                val response =
                    (value as Event<*>).getContentIfNotHandled() as ReferralResponse.ReferralActionableResponse?
                if (response != null) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "handleActionFromServerResponse")
                    }
                    val actionUrl = response.actionUrl
                    val actionType = response.actionTarget
                    // Opening the hyperlink needs both the URL and the type. If either is missing,
                    // the flow just navigates up.
                    if (actionUrl != null && actionType != null) {
                        val context = fragment.requireContext()
                        HyperlinkOpener.open(
                            context,
                            HyperlinkOpener.Hyperlink(actionUrl, actionType.toLinkTarget()),
                            "Referral Bottomsheet",
                        )
                    } else {
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "this is null response actionUrl")
                        }
                        fragment.findNavController().navigateUp()
                    }
                    // The flag is set on both paths, so the fragment navigates up when it comes back
                    // into view whether or not a link opened.
                    fragment.shouldNavigateUp = true
                }
            }
            17 -> {
                val fragment = target as CancelSubscriptionConsentFragment
                // A null state, or any subtype not matched below, leaves the views unchanged.
                val state = value as CancelSubscriptionConsentState?
                if (state is CancelSubscriptionConsentState.Loading) {
                    // Each state shows exactly one of the progress bar, the content group and the
                    // error group, and hides the other two.
                    fragment.viewBinding.progressBar.visibility = View.VISIBLE
                    fragment.viewBinding.groupContent.visibility = View.GONE
                    fragment.viewBinding.groupError.visibility = View.GONE
                } else if (state is CancelSubscriptionConsentState.ConsentData) {
                    fragment.viewBinding.progressBar.visibility = View.GONE
                    fragment.viewBinding.groupContent.visibility = View.VISIBLE
                    fragment.viewBinding.groupError.visibility = View.GONE
                    val data = state.cancelSubscriptionData
                    for (point in data.cancelPointers) {
                        // One row is inflated per consent point. The point text is parsed as HTML
                        // with the legacy mode, so markup such as bold tags shows as styled text.
                        val view = fragment.layoutInflater.inflate(R.layout.item_cancel_consent_pointer, null)
                        view.findViewById<TextView>(R.id.text_feature_point).text =
                            HtmlCompat.fromHtml(point, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        fragment.viewBinding.pointerLinearLayout.addView(view)
                    }
                    // The first CTA drives the cancel button and the second drives "not now". A
                    // missing entry leaves that button's visibility and listener unchanged.
                    val cancelCta = data.cta.getOrNull(0)
                    if (cancelCta != null) {
                        fragment.viewBinding.btnCancelMembership.visibility = View.VISIBLE
                        fragment.viewBinding.btnCancelMembership.text = cancelCta.text
                        fragment.viewBinding.btnCancelMembership.setOnClickListener {
                            fragment.viewModel.events.value = CancelSubscriptionConsentActionEvent.NavigateToSuccess
                        }
                    }
                    val notNowCta = data.cta.getOrNull(1)
                    if (notNowCta != null) {
                        fragment.viewBinding.btnNotNow.visibility = View.VISIBLE
                        fragment.viewBinding.btnNotNow.text = notNowCta.text
                        fragment.viewBinding.btnNotNow.setOnClickListener {
                            fragment.viewModel.events.value = CancelSubscriptionConsentActionEvent.NavigateBack
                        }
                    }
                } else if (state is CancelSubscriptionConsentState.ConsentError) {
                    fragment.viewBinding.progressBar.visibility = View.GONE
                    fragment.viewBinding.groupContent.visibility = View.GONE
                    fragment.viewBinding.groupError.visibility = View.VISIBLE
                    val errorCode = state.errorCode
                    // The message is always the default error string. Only the error-code line
                    // depends on the state: it is shown with the formatted code when errorCode is
                    // non-null and hidden otherwise.
                    val message = fragment.getString(R.string.msg_default_error_message)
                    if (errorCode != null) {
                        fragment.viewBinding.errorLayout.errorCodeText.visibility = View.VISIBLE
                        fragment.viewBinding.errorLayout.errorCodeText.text =
                            fragment.getString(R.string.msg_error_code, errorCode)
                    } else {
                        fragment.viewBinding.errorLayout.errorCodeText.visibility = View.GONE
                    }
                    fragment.viewBinding.errorLayout.errorMessageText.text = message
                    // Retry is delegated to the fragment, which is expected to emit Loading again
                    // and so reset the three groups.
                    fragment.viewBinding.errorLayout.retryButton.setOnClickListener { fragment.retry() }
                }
            }
            18 -> {
                val fragment = target as PaymentStatusFragment
                val event = value as Event<*>?
                if (event != null) {
                    val body = event.getContentIfNotHandled() as String?
                    if (body != null) {
                        val context = fragment.requireContext()
                        val intent = FeedbackIntentBuilder(context)
                            .createFeedbackIntent(R.string.feedback_premium_member, body, null)
                        val started: Boolean
                        // As in kind 14, tracking depends on an email activity actually starting.
                        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            fragment.requireContext().startActivity(intent)
                            started = true
                        } else {
                            started = false
                        }
                        if (started) {
                            val viewModel = fragment.viewModel
                            val subscriptionId = fragment.deeplinkData.pgOrderId
                            val sourceInfo = viewModel.telemetry.screenInfo
                            // The event goes straight through the shared TrackingFacade instance,
                            // not a screen tracker. It carries the source from the view model's
                            // tracker and the subscription ID from the fragment's navigation
                            // arguments.
                            TrackingFacade.instance.trackEvent(
                                "Feedback Shared",
                                mapOf(
                                    "Source" to sourceInfo.source,
                                    "Source Section" to sourceInfo.sourceSection,
                                    "Feedback Type" to "Subscription",
                                    "Subscription ID" to subscriptionId,
                                ),
                                TrackingOptions(false, false, false, true),
                            )
                        }
                    }
                }
            }
            19 -> {
                // Here target is a footer item, not a fragment, and the observed Boolean says
                // whether every video has been watched.
                val allVideosWatchedRecyclerViewFooter = target as AllVideosWatchedItem
                val allWatched = value as Boolean?
                if (Timber.treeCount > 0) {
                    Timber.tag("VideoFeedFrag").log(Log.VERBOSE, null as Throwable?, "updateFooterValue $allWatched")
                }
                // A null value fails the non-null assertion. Only true or false reach updateWith.
                allVideosWatchedRecyclerViewFooter.updateWith(allWatched!!)
            }
            20 -> {
                val fragment = target as VideoSummaryFragment
                // This is the same one-shot action opening as kinds 1 and 3.
                val action = (value as Event<*>).getContentIfNotHandled() as ActionableItem?
                if (action != null) {
                    val context = fragment.requireContext()
                    NavigationHelper.open(action, context)
                }
            }
            // Network state is passed on unwrapped to ChildFragment's static handler.
            21 -> ChildFragment.onNetworkStateChanged(target as ChildFragment, value as NetworkState)
            else -> DeeplinkHandlerBase.onShareArticleObserved(target as DeeplinkHandlerBase, value as Event<*>)
        }
    }
}
