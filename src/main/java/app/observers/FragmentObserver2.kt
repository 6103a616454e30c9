/*
 * Routes observed values to one of many fragment screens, and the integer kind fixed at
 * construction picks the branch. Each branch casts target to one fragment class and value to the
 * payload that screen's source emits. It then updates views, shows a toast, starts a flow or
 * navigates. Payloads wrapped in Event are acted on only when getContentIfNotHandled returns
 * non-null. A kind paired with the wrong fragment or source throws ClassCastException on the first
 * emission, so each kind must always be registered with its own fragment and observable.
 */
package app.observers

import app.payment2.RazorpayCheckout
import app.deeplink6.Openable
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment
import com.valbeto.epaper.epapermain.ui.EpaperFragment
import com.valbeto.epaper.subscription.ui.EpaperDetailSubscriptionIntroFragment
import com.valbeto.epaper.subscription.ui.EpaperSubscriptionIntroFragment
import com.valbeto.features.bookmark.ui.BookmarkFragment
import com.valbeto.features.locationselection.ui.GpsSelectionFragment
import com.valbeto.features.login.data.sources.remote.CountryCodeData
import com.valbeto.features.login.ui.mobile.LoginFragment
import com.valbeto.features.login.ui.profile.UserProfileFragment
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment
import com.valbeto.features.profile.ui.profile.ProfileFragment
import com.valbeto.features.ralmeto.ui.RalmetoFragment
import app.injection2.QrInfoAdapter
import app.injection2.QrInfoErrorMapper
import com.valbeto.features.beldanor.ui.QrInfoFragment
import com.valbeto.features.subscription.data.repository.OfferPlan
import com.valbeto.features.subscription.ui.SubscriptionStatusFragment
import com.valbeto.features.subscription.ui.orders.OrdersFragment
import com.valbeto.features.subscription.ui.paymentOptions.PaymentOptionsFragment
import com.valbeto.libraries.actions.data.EpaperEditionControllerDeepLinkData
import com.valbeto.libraries.actions.data.PaymentStatusDeeplinkData
import com.valbeto.libraries.actions.data.PgErrorDeeplinkData
import com.valbeto.libraries.actions.data.PgSuccesDeeplinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import app.config.flags.RemoteConfigFlag
import app.support.DeepLinks
import event.Event
import app.webview2.applyNightMode
import app.update.dataOrNull
import app.imageloader.Size
import result.toNetworkState as toLoadState
import app.features.FeatureRegistry
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import geolocation.GpsResult
import timber.log.Timber
import errors.ErrorMessageProvider2
import coroutines.CoroutinesModule.Companion.mapThrowable as mapState
import media.preview.listeners.MediaPreviewVideoUiState
import tracking.NavigationHelper
import tracking.TrackingOptions
import app.orders.ui.OrdersState
import app.offer.ui.PaymentState
import app.network.result.NetworkState
import app.network.result.Result
import app.provider4.SubscriptionStatus
import app.util.AppUtils
import app.observers2.BaseWebBridgeFragment
import app.webview2.WebViewFragment

/**
 * One instance serves one observed source. Kinds 0 to 17 select a dedicated branch, and any other
 * kind falls to the web view branch at the end. The observer keeps no state of its own, and
 * everything it changes lives on target.
 */
class FragmentObserver2(val target: BaseFragment, val kind: Int) : Observer<Any?> {
    /**
     * Runs once per emission, and each call is independent of earlier calls.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val home = target as EpaperDetailFragment
                // Only a non-null content value passes the ?.let below.
                val event = value as Event<Boolean?>
                event.getContentIfNotHandled()?.let {
                    // Only true acts, while false or null content leaves the screen unchanged.
                    if (it) {
                        // Combines the fragment's name, epaperCode and date with the fixed values
                        // 1, "e-Paper" and false in the edition deep link.
                        val deepLinkData = EpaperEditionControllerDeepLinkData(
                            home.name, home.epaperCode, home.date, 1, "e-Paper", false)
                        NavigationHelper.navigate(
                            DeepLinks.toDeepLinkAction(deepLinkData),
                            home.requireContext())
                        // Navigation is dispatched first. The back stack is then popped to
                        // epaperFragment with inclusive false, which removes the destinations
                        // above it and keeps epaperFragment itself.
                        home.findNavController().popBackStack(R.id.epaperFragment, false)
                    }
                }
            }
            1 -> {
                val home = target as EpaperFragment
                val event = value as Event<Openable?>
                event.getContentIfNotHandled()?.let {
                    // Hands the Openable to NavigationHelper together with the fragment's context,
                    // which needs the fragment to be attached.
                    NavigationHelper.navigate(it, home.requireContext())
                }
            }
            2 -> {
                val home = target as EpaperDetailSubscriptionIntroFragment
                val event = value as Event<String?>
                event.getContentIfNotHandled()?.let {
                    // Kinds 2 and 3 behave the same and differ only in the target class they cast
                    // to.
                    Toast.makeText(home.requireContext(), it, Toast.LENGTH_LONG).show()
                }
            }
            3 -> {
                val home = target as EpaperSubscriptionIntroFragment
                val event = value as Event<String?>
                event.getContentIfNotHandled()?.let {
                    Toast.makeText(home.requireContext(), it, Toast.LENGTH_LONG).show()
                }
            }
            4 -> {
                val home = target as BookmarkFragment
                val result = value as Result<*>
                // The comparison with true makes a null result, or data that is not Boolean true,
                // count as false.
                val data = result.dataOrNull() == true
                // The flag arrives as a String. parseBoolean yields true only for "true" in any
                // case, and it yields false for null, so the tag is hidden only when both the flag
                // and data are true.
                val stringValue = FeatureRegistry.resolve(RemoteConfigFlag.HybDigitalPaywallFlag)
                val show = java.lang.Boolean.parseBoolean(stringValue) && data
                // A null adapter skips the update. takeIf avoids a full notifyDataSetChanged when
                // hideFreeTag already holds the same value.
                home.adapter?.takeIf { it.hideFreeTag != show }?.apply {
                    hideFreeTag = show
                    notifyDataSetChanged()
                }
            }
            5 -> {
                val home = target as GpsSelectionFragment
                val result = value as GpsResult
                // Only Resolvable and Unresolvable are handled, and any other GpsResult is
                // ignored.
                if (result is GpsResult.Resolvable) {
                    // Launches the resolution intent sender with request code 104 and no fill-in
                    // intent or flags, so the outcome comes back to this fragment under code 104.
                    home.startIntentSenderForResult(
                        result.pendingIntent.intentSender, 104, null, 0, 0, 0, null)
                } else if (result is GpsResult.Unresolvable) {
                    // The loading and location layouts are hidden and the manual selection layout
                    // is shown. The fragment then navigates back with the skipped marker and
                    // tracks the screen.
                    home.binding!!.layoutGpsLoading.visibility = View.GONE
                    home.binding!!.layoutGpsLocation.visibility = View.GONE
                    home.binding!!.layoutGpsSelection.visibility = View.VISIBLE
                    GpsSelectionFragment.navigateBackWithResult(home, "rajya_selection_skipped")
                    home.viewModel.locationSelectionTelemetry.trackScreenView("Location Selection Screen", emptyMap(), TrackingOptions())
                }
            }
            6 -> {
                val home = target as LoginFragment
                val event = value as CountryCodeData
                val countryCode = event.countryCode
                val iconUrl = event.iconUrl
                // The message string is built and logged only when Timber reports at least one
                // tree. The same guard appears before every log call in this class.
                if (Timber.treeCount > 0) {
                    Timber.log(Log.DEBUG, null as Throwable?, "COUNTRY CODE : Login : set detected country : code - $countryCode, url - $iconUrl")
                }
                home.binding!!.apply {
                    textView10.text = countryCode
                    // The icon is loaded through the application context rather than the fragment,
                    // using the given placeholder drawable at the country picker's flag size.
                    GlideImageLoader.getInstance(root.context.applicationContext).load(
                        imagePhone,
                        iconUrl,
                        ImageOptions(R.drawable.ic_bhaskar_placeholder, size = Size(width = 48, height = 32)))
                }
            }
            7 -> {
                val home = target as UserProfileFragment
                val it = value as Result<*>
                // Loading shows the spinner. SuccessAndLoading matches neither inner branch and is
                // ignored, so only Success and Error finish the upload.
                if (it is Result.Loading) {
                    home.binding!!.progressBarImage.visibility = View.VISIBLE

                } else if (it !is Result.SuccessAndLoading) {
                    if (it is Result.Success) {
                        // initialized is set only on success, and an error leaves it unchanged.
                        home.initialized = true
                        home.binding!!.apply {
                            progressBarImage.visibility = View.GONE
                            introProfileTextView.setTextColor(
                                AppUtils.resolveThemeColor(R.attr.colorOnPrimaryTwo, home.requireContext()))
                            introProfileTextView.text = home.getString(R.string.label_congratulations)
                            // Success data must be the uploaded image URL as a String, or the cast
                            // throws.
                            val imageUrl = it.data as String
                            // Reads the current profile and posts a copy with only pic replaced. A
                            // null current profile posts null, and postValue applies the value
                            // later on the main thread.
                            home.viewModel.mutableUserProfileData.value.let { profileData ->
                                home.viewModel.mutableUserProfileData.postValue(
                                    profileData?.copy(pic = imageUrl))
                            }
                        }
                    } else if (it is Result.Error) {
                        val log = it
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "Profile Upload Error: ${log.message}")
                        }
                        // The toast text comes from the error message provider for the error's
                        // exception, and the spinner is hidden after it.
                        Toast.makeText(
                            home.requireContext(),
                            ErrorMessageProvider2(home.requireContext()).getErrorMessage(log.exception),
                            Toast.LENGTH_SHORT).show()
                        home.binding!!.progressBarImage.visibility = View.GONE
                    }
                }
            }
            8 -> {
                val home = target as MediaPreviewVideoFragment
                val it = value as MediaPreviewVideoUiState
                // The share item's action view becomes the progress view while sharing. Setting it
                // back to null restores the item's normal appearance.
                if (it.showShareProgress) {
                    home.shareMenuItem.actionView = home.progressBar.value
                } else {
                    home.shareMenuItem.actionView = null
                }
            }
            9 -> {
                // Kinds 9 and 10 delegate to static handlers on the fragment classes, which
                // receive the fragment as their first argument.
                NewsDetailFragment.setupObservers(target as NewsDetailFragment, value as Event<*>)
            }
            10 -> {
                BaseNewsFeedFragment.onNetworkStateChanged(target as BaseNewsFeedFragment, value as NetworkState)
            }
            11 -> {
                val home = target as ProfileFragment
                val event = value as Event<Openable?>
                event.getContentIfNotHandled()?.let {
                    NavigationHelper.navigate(it, home.requireContext())
                }
            }
            12 -> {
                val home = target as RalmetoFragment
                val event = value as Event<WebFullDeepLinkData?>
                event.getContentIfNotHandled()?.let {
                    NavigationHelper.navigate(
                        DeepLinks.toDeepLinkAction(it), home.requireContext())
                }
            }
            13 -> {
                val home = target as QrInfoFragment
                val result = value as Result<*>
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, result.toString())
                }
                // recyclerView's adapter must be a QrInfoAdapter, or the cast throws.
                home.binding!!.apply {
                    (recyclerView.adapter as QrInfoAdapter).apply {
                        // The footer is refreshed on every emission. It uses the result mapped to
                        // a load state and rendered through QrInfoErrorMapper for this fragment.
                        updateFooterValue(
                            mapState(result.toLoadState(), QrInfoErrorMapper(home)))
                        // A list is submitted only for Success and SuccessAndLoading, so Loading
                        // and Error leave the previous list in place beneath the updated footer.
                        if (result is Result.Success) {
                            submitList(result.data as List<Nothing>?)
                        } else if (result is Result.SuccessAndLoading) {
                            submitList(result.data as List<Nothing>?)
                        }
                    }
                }
            }
            14 -> {
                val home = target as SubscriptionStatusFragment
                val event = value as Event<SubscriptionStatus?>
                event.getContentIfNotHandled()?.let {
                    // Each of the three states sets progressBar, firstGroup and secondGroup
                    // together so that exactly one of them is visible.
                    if (it is SubscriptionStatus.Idle) {
                        home.binding!!.apply {
                            progressBar.visibility = View.VISIBLE
                            firstGroup.visibility = View.GONE
                            secondGroup.visibility = View.GONE
                        }
                    } else if (it is SubscriptionStatus.SubscriptionStatusData) {
                        home.binding!!.apply {
                            progressBar.visibility = View.GONE
                            firstGroup.visibility = View.VISIBLE
                            secondGroup.visibility = View.GONE
                            // Texts and features are filled only when both the config entity and
                            // subscribedUserConfig are non-null. Otherwise the content group is
                            // shown with whatever it last held.
                            it.subscriptionData.subscriptionConfigEntity?.subscribedUserConfig?.let {
                                amountText.text = it.header
                                noteText.text = it.subHead
                                titleText.text = it.featuresText
                                // Clearing the container first means a repeated success rebuilds
                                // the list instead of appending duplicate rows.
                                contentLayout.removeAllViews()
                                it.featuresList.forEach { item ->
                                    val inflater = home.layoutInflater.inflate(R.layout.item_subscriber_overview, null)
                                    inflater.findViewById<TextView>(R.id.text_feature_point).text = item
                                    contentLayout.addView(inflater)
                                }
                            }
                        }
                    } else if (it is SubscriptionStatus.SubscriptionStatusError) {
                        // errorCode records whether the state carried a code. For example, a code
                        // of 500 shows msg_error_code formatted with 500, while no code hides that
                        // view below.
                        var errorCode: Number? = null
                        home.binding!!.apply {
                            progressBar.visibility = View.GONE
                            firstGroup.visibility = View.GONE
                            secondGroup.visibility = View.VISIBLE
                            it.errorCode?.let { value ->
                                errorCode = value
                                statePanel.errorCodeText.visibility = View.VISIBLE
                                statePanel.errorCodeText.text = home.getString(R.string.msg_error_code, value)
                            }
                            if (errorCode == null) {
                                statePanel.errorCodeText.visibility = View.GONE
                            }
                            statePanel.errorMessageText.text = home.getString(R.string.msg_default_error_message)
                            // The retry listener is replaced on each error and asks the view model
                            // to fetch the nudge eligibility data again.
                            statePanel.retryButton.setOnClickListener {
                                home.viewModel.onErrorState("SubscriptionStatusFragment_handleErrorState")
                            }
                        }
                    }
                }
            }
            15 -> {
                val home = target as OrdersFragment
                val event = value as OrdersState
                // Idle shows only the spinner. OrdersData hides the spinner and shows either the
                // list or the empty layout. OrderError hides all three views.
                if (event is OrdersState.Idle) {
                    home.binding!!.apply {
                        progressBar.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        contentLayout.visibility = View.GONE
                    }
                } else if (event is OrdersState.OrdersData) {
                    home.binding!!.apply {
                        val orderData =
                            event.subscriptionOrdersData.orderData
                        // For example, two orders show recyclerView and submit both items, while
                        // an empty list shows contentLayout and submits nothing.
                        if (orderData.isNotEmpty()) {
                            contentLayout.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                            // A null adapter leaves the list visible but unfilled.
                            home.adapter?.submitList(orderData)
                        } else {
                            contentLayout.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        }
                        progressBar.visibility = View.GONE
                    }
                } else if (event is OrdersState.OrderError) {
                    home.binding!!.apply {
                        recyclerView.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        contentLayout.visibility = View.GONE
                    }
                }
            }
            16 -> {
                val home = target as PaymentOptionsFragment
                val event = value as Event<PaymentState?>
                event.getContentIfNotHandled()?.let {
                    // Payment starts only when pgPayload is non-null, using its toString form.
                    // The payment screen opening is tracked afterwards with contentId and source.
                    if (it is PaymentState.CreateOrder) {
                        it.pgPayload?.let {
                            RazorpayCheckout.openCheckout(
                                home.requireActivity(),
                                it.toString())
                            home.viewModel.trackPaymentScreenOpened(
                                home.deeplinkData.contentId, home.deeplinkData.source)
                        }
                    } else if (it is PaymentState.PaymentSuccess) {
                        // Success navigates to the status screen only when the view model holds an
                        // orderId, and nothing happens otherwise. Duration and price fall back to
                        // "NA" when no plan is selected.
                        home.viewModel.pendingOrderId?.let { orderId ->
                            NavigationHelper.navigate(
                                DeepLinks.toDeepLinkAction(
                                    PaymentStatusDeeplinkData(
                                        home.deeplinkData.source, orderId, "SUCCESS",
                                        (home.viewModel.selectedPlanLive.value as OfferPlan?)?.durationText ?: "NA",
                                        (home.viewModel.selectedPlanLive.value as OfferPlan?)?.finalPrice ?: "NA",
                                        paymentSuccessData = PgSuccesDeeplinkData(
                                            it.paymentData.paymentId, it.paymentData.orderId, it.paymentData.signature))),
                                home.requireContext())
                        }
                    } else if (it is PaymentState.PaymentFailure) {
                        // Failure follows the same path as success but with the FAILED status and
                        // the gateway payload wrapped as error data.
                        home.viewModel.pendingOrderId?.let { orderId ->
                            NavigationHelper.navigate(
                                DeepLinks.toDeepLinkAction(
                                    PaymentStatusDeeplinkData(
                                        home.deeplinkData.source, orderId, "FAILED",
                                        (home.viewModel.selectedPlanLive.value as OfferPlan?)?.durationText ?: "NA",
                                        (home.viewModel.selectedPlanLive.value as OfferPlan?)?.finalPrice ?: "NA",
                                        paymentErrorData = PgErrorDeeplinkData(it.pgPayload))),
                                home.requireContext())
                        }
                    } else if (it is PaymentState.PendingOrder) {
                        // A pending order takes its id from the state rather than the view model.
                        // It always navigates, with status "NA" and neither success nor error
                        // data.
                        NavigationHelper.navigate(
                            DeepLinks.toDeepLinkAction(
                                PaymentStatusDeeplinkData(
                                    home.deeplinkData.source, it.orderId,
                                    "NA", (home.viewModel.selectedPlanLive.value as OfferPlan?)?.durationText ?: "NA",
                                    (home.viewModel.selectedPlanLive.value as OfferPlan?)?.finalPrice ?: "NA")),
                            home.requireContext())
                    }
                }
            }
            17 -> {
                // Delegates the open-link event to a static handler that receives the fragment as
                // its first argument.
                BaseWebBridgeFragment.onOpenLinkObserved(target as BaseWebBridgeFragment, value as Event<String?>)
            }
            else -> {
                // Reached for every kind outside 0 to 17, and the target must then be a
                // WebViewFragment.
                val home = target as WebViewFragment
                val it = value as Result<*>
                (it.dataOrNull() as Int?)?.let {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "Night mode web state : $it")
                    }
                    home.binding!!.apply {
                        webView.applyNightMode(it)
                    }
                }
            }
        }
    }
}
