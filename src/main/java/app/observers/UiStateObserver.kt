/*
 * Routes LiveData emissions to many different screens through one androidx Observer class: the
 * integer kind fixed at construction selects a branch in onChanged, and that branch casts target
 * to the screen or view that registered the observer and casts the emitted value to the type it
 * expects. Branches that receive an Event wrapper unwrap it with getContentIfNotHandled and act
 * only on non-null content; state branches map flags straight onto view visibility and text.
 * Branch 1 hands a whole page state to four private extension functions on
 * EpaperImagePagerFragment, always called in the same order. A mismatched kind, target and value
 * type fails at the first cast with an exception.
 */
package app.observers

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment
import com.valbeto.epaper.epapermain.ui.EpaperFragment
import com.valbeto.epaper.epapermain.ui.EpaperMainFragment
import com.valbeto.features.bookmark.ui.BookmarkFragment
import com.valbeto.features.jobs.ui.postjobcontroller.PostJobsControllerFragment
import com.valbeto.features.locationselection.ui.CitySelectionFragment
import com.valbeto.features.locationselection.ui.LocationControllerFragment
import com.valbeto.features.login.ui.countrycode.CountryCodeFragment
import com.valbeto.features.login.ui.profile.UserProfileFragment
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewModel
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment
import com.valbeto.features.profile.ui.profile.ProfileFragment
import com.valbeto.features.beldanor.ui.QrInfoFragment
import com.valbeto.features.beldanor.ui.QrScannerFragment
import com.valbeto.features.subscription.ui.OfferControllerFragment
import com.valbeto.features.userprofilecontroller.ui.UserProfileFlowControllerFragment
import com.valbeto.libraries.actions.data.CitySelectionDeepLinkData
import com.valbeto.libraries.actions.data.EpaperSubsIntroDeepLinkData
import com.valbeto.libraries.actions.data.EpaperSubscriptionExpireDeepLinkData
import com.valbeto.libraries.actions.data.LocationControllerDeepLinkData
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.OfferDeepLinkData
import com.valbeto.libraries.actions.data.SubscriptionStatusDeepLinkData
import com.google.android.material.snackbar.Snackbar

import bookmark.ui.FeedUiState
import app.core.NotificationHelper
import tracking.TrackingFacade
import navigator.openScreen as openWithLazyTitle
import app.deeplink.DeepLinkAction
import app.epaper.imagedownload.EpaperImageUiState
import app.epaper.listener.scrollToTop
import epaper.viewmodel.EpaperUiState
import epaper.viewmodel.NavigationEvent
import app.core.logging.ExceptionLogger
import event.Event
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size
import locationselection.LocationResult2
import com.valbeto.libraries.geolocation.data.GeoLocationData
import app.locationselection.viewmodel.updateGpsSelectionState
import app.locationselection.viewmodel.ControllerEvent
import timber.log.Timber
import app.ui.citylocation.showGdprConsent
import app.newsfeed.header.BaseNewsFeedViewHolder
import app.provider4.OfferNavigation
import app.network.result.Result
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import notification.tracking.NotificationEvents as ShareTextBuilder
import app.support.DeepLinks as AppBridge
import tracking3.TrackingData
import login.remote.UserProfileData
import app.util.AppUtils
import app.video.AllVideosWatchedItem
import app.observers2.BaseWebBridgeFragment

import kotlinx.coroutines.launch

import java.io.File

/**
 * Holds only target and kind, and no other state, so all mutable state lives on the target
 * objects. target stays strongly referenced for as long as the observer is registered. Kinds 0 to
 * 18 have their own branches, and every other value, including negatives, falls to the web bridge
 * branch.
 */
class UiStateObserver(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * value is declared nullable, but most branches cast with a non-null as, which throws on null.
     * Only the branches using as X? or ?.let tolerate a null emission, and in those a null makes
     * no UI change.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Expects an Event whose content is a Result. When getContentIfNotHandled yields null,
            // the elvis return exits before any view is touched, so a redelivered event shows no
            // second toast.
            0 -> { // epaper detail: image download state
                val fragment = target as EpaperDetailFragment
                val pageItemResult = value as Event<*>
                val pageOrImages =
                    pageItemResult.getContentIfNotHandled() as Result<*>? ?: return
                // The lambda parameter named value shadows onChanged's value. Loading shows the
                // progress bar. Every other Result first hides it and then picks a toast: Success
                // shows the downloaded message, Error shows the date-check message, and any other
                // subclass only hides the bar.
                pageOrImages.let { value ->
                    when (value) {
                        is Result.Loading -> fragment.binding.progressBar.visibility = View.VISIBLE
                        else -> {
                            fragment.binding.progressBar.visibility = View.GONE
                            when (value) {
                                is Result.Success -> {
                                    Toast.makeText(fragment.requireContext(), R.string.image_downloaded, Toast.LENGTH_SHORT)
                                        .show()
                                }
                                is Result.Error -> Toast.makeText(
                                    fragment.requireContext(),
                                    R.string.epaper_date_check_error_msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                                else -> {
                                }
                            }
                        }
                    }
                }
            }

            // Each emission is a full EpaperImageUiState snapshot, and every helper runs on every
            // emission, so each helper both shows and hides its own layout instead of relying on
            // earlier calls.
            1 -> {// epaper detail
                val fragment = target as EpaperImagePagerFragment
                val uiState = value as EpaperImageUiState

                // The order matters: updateImageLayout runs after updateLoadingLayout and hides
                // both progressLayout and retryLayout. So if completed is true and filePath is
                // non-null, the image wins even when retry and loading are also true in the same
                // snapshot.
                fragment.updateRetryLayout(retry = uiState.retry)
                fragment.updateLoadingLayout(
                    loading = uiState.loading,
                    progress = uiState.downloadPer,
                    speed = uiState.downloadSpeed
                )
                fragment.updateImageLayout(completed = uiState.completed, path = uiState.filePath)
                // expired is consumed here on every emission, and the nullable Boolean that
                // consume() returns is passed through as is; only a true value triggers
                // navigation.
                fragment.updateExpiredLayout(expired = uiState.expired.consume())
            }

            // A null state leaves every view as it was. Each flag maps independently to VISIBLE or
            // GONE, so several of these layouts can be visible at once if their flags are set
            // together.
            2 -> {
                val fragment = target as EpaperFragment
                val uiState = value as EpaperUiState?

                uiState?.let {
                    fragment.binding.retryLayout.root.visibility =
                        if (it.showRetryLayout) View.VISIBLE else View.GONE
                    fragment.binding.noCitySelectedLayout.root.visibility =
                        if (it.showNoCitySelected) View.VISIBLE else View.GONE
                    fragment.binding.noCityAvailableLayout.root.visibility =
                        if (it.showNoCityAvailable) View.VISIBLE else View.GONE
                    // showMsg fills two texts on every emission, visible or not: formatted into
                    // the city-not-available message, and set directly on msgLayout.
                    fragment.binding.noCityAvailableLayout.textTv.text =
                        String.format(fragment.getString(R.string.msg_city_not_available), it.showMsg)
                    fragment.binding.msgLayout.root.visibility =
                        if (it.showMsgLayout) View.VISIBLE else View.GONE
                    fragment.binding.msgLayout.textTv.text = it.showMsg
                    fragment.binding.progressBar.visibility =
                        if (it.showLoading) View.VISIBLE else View.GONE
                    fragment.binding.recyclerView.visibility =
                        if (it.showView) View.VISIBLE else View.GONE

                    // consume() may return null, so == true treats null like false. The scroll runs
                    // in a coroutine on the view lifecycle that waits until the view is resumed.
                    if (it.scrollToTop.consume() == true) {
                        fragment.viewLifecycleOwner.lifecycle.coroutineScope.launchWhenResumed {
                            fragment.scrollToTop()
                        }
                    }
                }
            }

            // A null value or an already-handled event returns early. Any NavigationEvent subtype
            // not listed below throws IllegalStateException rather than being ignored.
            3 -> {// epaper_main
                val fragment = target as EpaperMainFragment
                val pageItemResult = value as Event<*>?
                val event = pageItemResult?.getContentIfNotHandled() as NavigationEvent? ?: return
                when (event) {
                    is NavigationEvent.ShowEpaper -> {
                        // This guard, repeated throughout the class, skips building the log
                        // message when Timber.treeCount is zero.
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "EpaperMainFragment navigateToEpaperScreen")
                        }
                        val navController = fragment.findNavController()
                        val currentDestination = navController.currentDestination
                        // The action is navigated only when the current destination is
                        // epaperMainFragment, because NavController resolves an action id from the
                        // current destination and throws if it is not found there. setPopUpTo with
                        // inclusive true removes the main fragment from the back stack, so Back
                        // from the list does not return to it. Any other destination is recorded
                        // as a non-fatal instead.
                        if (currentDestination != null && currentDestination.id == R.id.epaperMainFragment) {
                            navController.navigate(
                                R.id.action_main_to_epaper,
                                null,
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.epaperMainFragment, true)
                                    .build()
                            )
                        } else {
                            ExceptionLogger.log(
                                "navigation_exception",
                                "While navigate from main to list in epaper",
                                Exception("Navcontroller current destination")
                            )
                        }
                    }

                    is NavigationEvent.LoginRequired -> {
                        val msg = fragment.getString(R.string.msg_login_epaper)
                        // Builds a login-flow deep link tagged with source "e-Paper" and the
                        // epaper login message, then opens it with the fragment's context.
                        val action = AppBridge.toDeepLinkAction(
                            LoginFlowControllerDeepLinkData("e-Paper", false, msg)
                        )
                        action.openWithLazyTitle(fragment.requireContext())
                    }

                    is NavigationEvent.OpenSubscription -> {
                        // A subscription-intro deep link with default data is opened for
                        // OpenSubscription.
                        AppBridge.toDeepLinkAction(EpaperSubsIntroDeepLinkData())
                            .openWithLazyTitle(fragment.requireContext())
                    }

                    is NavigationEvent.CityPicker -> {
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "EpaperMainFragment navigateToCitySelection")
                        }
                        // The city picker is reached through a location-controller deep link
                        // tagged "e-Paper", not through the nav graph.
                        val action = AppBridge.toDeepLinkAction(
                            LocationControllerDeepLinkData("e-Paper", false)
                        )
                        action.openWithLazyTitle(fragment.requireContext())
                    }

                    is NavigationEvent.Close, NavigationEvent.NoCityAvailable -> {
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "EpaperMainFragment closure")
                        }
                        // Close (the router's NoCityAvailable) pops the current destination through navigateUp.
                        fragment.findNavController().navigateUp()
                    }

                    else -> throw IllegalStateException("unknown epaper navigation event")
                }
            }

            // FeedUiState carries several one-shot fields, each consumed on its own, so one
            // emission can trigger share, scroll-to-top, error toast and row refreshes together,
            // always in this order.
            4 -> {// bookmark_frag

                val fragment = target as BookmarkFragment
                val feedState = value as FeedUiState
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, " initUIStateObserver : Response on UI $feedState")
                }
                // The image URL is kept only when the config value for shareSmartUrlKey is false.
                // For example, a config value of true makes imageUrl null, so ShareData carries
                // text only. The as Boolean cast throws if the config returns anything that is not
                // a Boolean.
                feedState.navigateToShare.consume()?.let { shareUrl ->
                    val imageUrl: String? = shareUrl.imageUrl.takeIf {
                        !(NotificationHelper.getConfigValue(
                            AppBridge.shareSmartUrlKey,
                        ) as Boolean)
                    }
                    val context = fragment.requireContext()
                    // The share text combines title, link and category, and the tracking params
                    // that follow describe the shared item using the same shareUrl fields.
                    val shareText = ShareTextBuilder.buildShareMessage(shareUrl.title, shareUrl.shareUrl, shareUrl.category)
                    ShareManager.share(
                        context,
                        ShareData(shareText, imageUrl, null),
                        ShareOptions(
                            "NEWS",
                            BaseNewsFeedViewHolder.IMAGE_SIZE_FEED,
                            TrackingData(
                                source = fragment.screenInfo.current,
                                contentId = shareUrl.contentId,
                                contentCategory = shareUrl.contentCategory,
                                contentTitle = shareUrl.contentTitle,
                                authorName = shareUrl.authorName,
                                contentType = shareUrl.contentType,
                                publishedDatetime = shareUrl.publishedDatetime,
                                subSource = shareUrl.subSource,
                                shareMethod = "Link + Text + Image",
                            ),
                        ),
                    )
                }
                if (feedState.scrollToTop.consume() == true) {
                    val layoutManager: LinearLayoutManager =
                        fragment.binding!!.bookmarkList.layoutManager as LinearLayoutManager
                    // A first fully visible position of 0 means the list is already at the top,
                    // and -1 means no item is fully visible. Both are skipped, so scrolling
                    // happens only for positions of 1 and above.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                        fragment.binding!!.bookmarkList.scrollToPosition(0)
                    }
                }
                feedState.markBookmarkIconSelected.consume()?.let {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.requireContext().resources.getText(R.string.msg_default_error_message),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                // Redraws the affected row so its bookmark state matches the data again, then
                // picks the message: the no-internet-for-bookmark text when isBookmarked is true,
                // otherwise the default error text.
                feedState.bookmarkNoInternetState.consume()?.let {
                    fragment.binding!!.bookmarkList.adapter?.notifyItemChanged(it.position)
                    val stringRef = if (it.isBookmarked) R.string.msg_no_internet_for_bookmark else R.string.msg_default_error_message
                    Toast.makeText(
                        fragment.requireContext(),
                        stringRef,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                // This variant carries only an adapter position and refreshes that row without any
                // toast.
                feedState.showBookmarkFailedErrorMessageWithoutToast.consume()?.let {
                    fragment.binding!!.bookmarkList.adapter?.notifyItemChanged(it)
                }
            }

            // After opening the deep link, shouldDestroyNow is set true so the fragment knows it
            // has handed off. Nothing happens when the event is already handled.
            5 -> { // jobpostcontrollerfragment

                val fragment = target as PostJobsControllerFragment
                val pageItemResult = value as Event<*>
                (pageItemResult.getContentIfNotHandled() as DeepLinkAction?)?.let { action ->
                    action.openWithLazyTitle(fragment.requireContext())
                    fragment.shouldDestroyNow = true
                }
            }

            6 -> {
                // city selection observer
                val fragment = target as CitySelectionFragment
                // A null value or any LocationResult2 subtype other than the three handled below
                // reaches the empty else branch.
                val viewStateData = value as LocationResult2?
                when (viewStateData) {
                    is LocationResult2.ValidGpsLocation -> {

                        val date = viewStateData.gpsData

                        // Display only city name and state name
                        val cityName = date.gpsCity?.dispName
                        val stateName = date.gpsState?.dispName
                        // Joins city and state, keeping the comma only when both are present. For
                        // example, "Pune" and "Maharashtra" give "Pune, Maharashtra"; "Pune" with
                        // a blank state gives "Pune"; a blank city gives the state name alone,
                        // which may be null.
                        val cityStateName = if (!cityName.isNullOrBlank()) {
                            cityName + if (!stateName.isNullOrBlank()) ", $stateName" else ""
                        } else {
                            stateName
                        }

                        fragment.binding!!.txtViewEmptyMsg.text = cityStateName
                        val viewModel = fragment.viewModel
                        val gpsData = viewStateData.gpsData
                        val geoAddress = viewStateData.geoAddress
                        // The address is stored on the view model before the selection starts. The
                        // selection runs in viewModelScope, so it is tied to the view model's
                        // lifetime rather than the fragment view's.
                        viewModel.gpsData = GeoLocationData(geoAddress.latitude, geoAddress.longitude, listOf(geoAddress))
                        viewModel.viewModelScope.launch {
                            viewModel.updateGpsSelectionState(gpsData)
                        }

                        // Change source to Manual + GPS
                        fragment.viewModel.selectionSource = "Manual + GPS"

                        val mappedData = viewStateData.gpsData
                        val city = mappedData.gpsCity
                        val state = mappedData.gpsState
                        val telemetry = fragment.viewModel.locationSelectionTelemetry
                        val currentTimeMillis = System.currentTimeMillis()
                        // Logs the mapped location with the current time, "true" as the match
                        // flag, and the city and state names and ids. Each city or state value is
                        // null when that part of gpsData is missing.
                        TrackingFacade.trackEvent(
                            "Tech Log",
                            mapOf(
                                "Tech Event Name" to "gpsFetchLocationMapped",
                                "Tech Property 1" to currentTimeMillis.toString(),
                                "Tech Property 2" to "true",
                                "Tech Property 3" to city?.dispName,
                                "Tech Property 4" to city?.id,
                                "Tech Property 5" to state?.dispName,
                                "Tech Property 6" to state?.id,
                            ),
                            telemetry.defaultParams
                        )
                    }
                    is LocationResult2.NoGpsLocation -> {
                        // Display only city name and state name
                        val cityName = viewStateData.geoAddress.city ?: ""
                        val stateName = viewStateData.geoAddress.stateName ?: ""
                        // Both parts default to "" when null. The separator is added only when
                        // neither part is blank: "Pune" and "" give "Pune", and "" and "" give an
                        // empty text.
                        val isEitherEmpty = cityName.isBlank() || stateName.isBlank()

                        val gpsCityResString = cityName + (if (isEitherEmpty) "" else ", ") + stateName
                        fragment.binding!!.txtViewEmptyMsg.text = gpsCityResString

                        Snackbar.make(
                            fragment.binding!!.root, fragment.requireContext().getString(R.string.msg_no_gps_location_matched),
                            Snackbar.LENGTH_LONG
                        ).show()
                        val geoAddress = viewStateData.geoAddress
                        val telemetry = fragment.viewModel.locationSelectionTelemetry
                        val currentTimeMillis = System.currentTimeMillis()
                        // Same event name as the mapped case but with "false" as the match flag,
                        // and it records the raw locality, city and state from geoAddress because
                        // no server city exists.
                        TrackingFacade.trackEvent(
                            "Tech Log",
                            mapOf(
                                "Tech Event Name" to "gpsFetchLocationMapped",
                                "Tech Property 1" to currentTimeMillis.toString(),
                                "Tech Property 2" to "false",
                                "Tech Property 3" to geoAddress.town,
                                "Tech Property 4" to geoAddress.city,
                                "Tech Property 5" to geoAddress.stateName,
                            ),
                            telemetry.defaultParams
                        )
                        // Also reports the unmatched address as a server match issue, tagged with
                        // the screen name.
                        fragment.viewModel.locationSelectionTelemetry.trackGpsServerMatchIssue(
                            viewStateData.geoAddress,
                            "City Selection Screen"
                        )
                    }
                    is LocationResult2.ErrorGpsLocation -> {
                        Snackbar.make(fragment.binding!!.root, fragment.requireContext().getString(R.string.msg_default_error_message),
                            Snackbar.LENGTH_LONG).show()
                    }

                    else -> {
                        // do nothing... we will skip it.
                    }
                }
            }

            // Only DefaultControllerEvent opens city selection, forwarding source, skippable and
            // selectedId from the fragment's deep link data. The GDPR save below runs for any
            // non-null event whenever showGdprConsent is set.
            7 -> { // locationcontroller
                val fragment = target as LocationControllerFragment
                val values = value as Event<*>
                (values.getContentIfNotHandled() as ControllerEvent?)?.let { event ->
                    if (event is ControllerEvent.DefaultControllerEvent) {
                        AppBridge.toDeepLinkAction(
                            CitySelectionDeepLinkData(
                                fragment.getDeepLinkData().source,
                                fragment.getDeepLinkData().skippable,
                                selectedCityId = fragment.getDeepLinkData().selectedId,
                            ),
                        ).openWithLazyTitle(fragment.requireContext())
                    }

                    if (fragment.getDeepLinkData().showGdprConsent) {
                        // showGdprConsent is launched in the fragment's lifecycleScope, so
                        // it is cancelled if the fragment is destroyed first.
                        fragment.lifecycleScope.launch {
                            fragment.showGdprConsent()
                        }
                    }
                }
            }

            // true shows the no-search-result text and false hides it.
            8 -> { // countrycodefragment
                val fragment = target as CountryCodeFragment
                val data = value as Boolean
                fragment.binding.textViewNoSearchResult.visibility = if (data) View.VISIBLE else View.GONE
            }

            9 -> { // userprofilefragment
                val fragment = target as UserProfileFragment
                // A null profile changes nothing. Each field is applied only when present, so
                // missing fields leave whatever the views already show.
                val data = value as UserProfileData?
               data?.let{
                   val name = it.name
                   val pic = it.pic
                   val dob = it.dob
                   val gender = it.gender
                   if (!name.isNullOrBlank()) {
                       fragment.binding!!.editTextName.setText(name)
                       // Moves the cursor to the end of the prefilled name.
                       fragment.binding!!.editTextName.setSelection(name.length)
                   }

                   if (pic != null) {
                       // Load Image
                       GlideImageLoader.getInstance(fragment.requireContext()).load(
                           fragment.binding!!.photoImageView, pic,
                           fragment.imageRequest,
                       )

                       // Once a picture exists, the label is recoloured with the colorOnPrimaryTwo
                       // theme attribute. Its text changes only while fragment.initialized is
                       // false.
                       fragment.binding!!.introProfileTextView.setTextColor(
                           AppUtils.resolveThemeColor(
                               R.attr.colorOnPrimaryTwo,
                               fragment.requireContext(),
                           ),
                       )
                       if (!fragment.initialized) fragment.binding!!.introProfileTextView.text =
                           fragment.requireContext().getText(R.string.label_change_photo)
                   }

                   if (!dob.isNullOrBlank()) {
                       fragment.binding!!.textViewDob.text = dob
                   }

                   // gender is stored in pendingInput, and each button is selected by an exact,
                   // case-sensitive match. "Male", "Female" and "Other" select one button each;
                   // any other string deselects all three.
                   if (!gender.isNullOrBlank()) {
                       fragment.pendingInput = gender
                       fragment.binding!!.btnGenderMale.isSelected = fragment.pendingInput == "Male"
                       fragment.binding!!.btnGenderFemale.isSelected = fragment.pendingInput == "Female"
                       fragment.binding!!.btnGenderOther.isSelected = fragment.pendingInput == "Other"
                   }
               }
            }

            10 -> { // mediapreviewvideofragment
                // Opens the wrapped deep link once; an already-handled event does nothing.
                val fragment = target as MediaPreviewVideoFragment
                val pageItemResult = value as Event<*>
                (pageItemResult.getContentIfNotHandled() as DeepLinkAction?)?.let { action ->
                    action.openWithLazyTitle(fragment.requireContext())
                }
            }

            11 -> { // newsdetailfragment
                // All handling for this shared state lives in
                // NewsDetailFragment.handleSharedUiState; this branch only casts and forwards.
                NewsDetailFragment.handleSharedUiState(
                    target as NewsDetailFragment,
                    value as NewsDetailViewModel.NewsFeedSharedUiState
                )
            }

            12 -> { // newsfeedviewpagerfragment
                // Here target is the badge TextView itself, not a fragment, and the Result is
                // passed through unchanged.
                NewsFeedViewPagerHostFragment.updateBadgeCount(target as TextView, value as Result<*>)
            }

            13 -> { // profilefragment
                // The event content is the support subject string. The email address, subject line
                // and body all come from resources, with supportSubject filled into the body
                // format.
                val fragment = target as ProfileFragment
                val eventEmail = value as Event<*>?
                (eventEmail?.getContentIfNotHandled() as String?)?.let { supportSubject ->
                    val viewModel = fragment.viewModel
                    val res = viewModel.profileSettingHelper
                    val emailTo = res.appContext.resources.getString(R.string.grievance_officer_email_id)
                    val subject = res.appContext.resources.getString(R.string.your_grievance_subject)
                    val htmlText = res.appContext.resources.getString(R.string.feedback_sub_title, supportSubject)

                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and
                    // the recipient comes through EXTRA_EMAIL.
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, htmlText)
                    }

                    // only tracked when a mail app could handle the intent
                    if (emailIntent.resolveActivity(res.appContext.packageManager) != null) {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when res.appContext is not
                        // an Activity context. The telemetry call runs only after the activity has
                        // been started.
                        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        res.appContext.startActivity(emailIntent)
                        viewModel.profileTelemetry.trackFeedbackShared("Grievance")
                    }
                }
            }

            14 -> { // qrinfofragment
                // Opens the wrapped deep link once; an already-handled event does nothing.
                val fragment = target as QrInfoFragment
                val action = value as Event<*>
                (action.getContentIfNotHandled() as DeepLinkAction?)?.let { deepLink ->
                    deepLink.openWithLazyTitle(fragment.requireContext())
                }
            }

            15 -> { // qrscannerfragment
                val fragment = target as QrScannerFragment
                // Only true acts: it sets torchOn to false and resumes qrViewModel with the current
                // camera-permission result. false is ignored.
                val toggleTorch = value as Boolean
                if (toggleTorch) {
                    fragment.torchOn = false
                    fragment.qrViewModel.onResumeState(fragment.hasCameraPermission())
                }
            }

            // Maps each OfferNavigation outcome to a deep link. Dismiss goes to the login flow
            // with the premium message, NavigateToOffer to the offer screen, and Close to the
            // subscription status screen. Any other outcome does nothing.
            16 -> { // offercontrollerfragment
                val fragment = target as OfferControllerFragment
                val deepLinkEventResult = value as Event<*>
                (deepLinkEventResult.getContentIfNotHandled() as OfferNavigation?)?.let { deepLink ->
                    when (deepLink) {
                        OfferNavigation.Dismiss -> {
                            fragment.deepLinkData.source.let { source ->
                                AppBridge.toDeepLinkAction(
                                    LoginFlowControllerDeepLinkData(
                                        source = source,
                                        loginMessage = fragment.getString(R.string.msg_login_premium_text),
                                    ),
                                )
                            }.openWithLazyTitle(fragment.requireContext())
                        }

                        is OfferNavigation.NavigateToOfferScreen -> {
                            // showMastHead is copied from the navigation event into
                            // OfferDeepLinkData along with the source and selectedId from the deep
                            // link data. That link is opened with R.id.navigation_subscription as
                            // an extra argument.
                            val showMastHead = deepLink.showMastHead

                            fragment.deepLinkData.source.let { source ->
                                fragment.deepLinkData.contentId.let { selectedId ->
                                    AppBridge.toDeepLinkAction(
                                        OfferDeepLinkData(
                                            source,
                                            showMastHead,
                                            selectedId
                                        )
                                    )
                                }
                            }.openWithLazyTitle(
                                fragment.requireContext(),
                                R.id.navigation_subscription,
                            )
                        }

                        OfferNavigation.Close -> {

                            // Close builds a subscription status link from the source alone and
                            // opens it with the same navigation_subscription id as the offer link.
                            fragment.deepLinkData.source.let {
                                AppBridge.toDeepLinkAction(
                                    SubscriptionStatusDeepLinkData(it),
                                )
                            }.openWithLazyTitle(
                                fragment.requireContext(),
                                R.id.navigation_subscription,
                            )
                        }

                        else ->{

                        }
                    }
                }
            }

            17 -> { // userprofilecontrollerfragment
                // The local named binding holds the fragment, and binding.binding is that
                // fragment's view binding. true shows the close icon and false hides it.
                val binding = target as UserProfileFlowControllerFragment
                val data = value as Boolean
                binding.binding.imageView.visibility = if (data) View.VISIBLE else View.GONE
            }

            18 -> { // allvideoswatcheditem
                // Passes the Boolean straight to updateWith after an optional log line tagged
                // "VideoFeedFrag".
                val item = target as AllVideosWatchedItem
                val show = value as Boolean
                if (Timber.treeCount > 0) {
                    Timber.tag("VideoFeedFrag").log(Log.VERBOSE, null as Throwable?, "updateFooterValue $show")
                }
                item.updateWith(show)
            }

            else ->  {// basewebbridgefragment
                // Catches every kind without its own branch and delegates the Event to
                // BaseWebBridgeFragment.onBridgeEvent.
                BaseWebBridgeFragment.onBridgeEvent(target as BaseWebBridgeFragment, value as Event<*>)
            }
        }
    }

    /**
     * update retry layout
     */
    private fun EpaperImagePagerFragment.updateRetryLayout(retry: Boolean) {
        // Logs only when the retry layout is being shown, while the visibility update below runs
        // on every call.
        if (retry && Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "EPAPER: Latency, updateRetryLayout: show retry layout")
        }
        retryLayout.visibility = if (retry) View.VISIBLE else View.GONE
    }

    /**
     * update loading layout
     */
    private fun EpaperImagePagerFragment.updateLoadingLayout(
        loading: Boolean,
        progress: Int,
        speed: Long
    ) {

        // Called with every snapshot, including ones where loading is false, which is when the
        // first-load progress layout gets hidden.
        if (Timber.treeCount > 0) {
            Timber.log(
                Log.VERBOSE,
                null as Throwable?,
                "EPAPER: Latency, updateLoadingLayout start:$startPercent download:$progress page:${editionInfo?.page}"
            )
        }

        // remember the first reported progress
        if (startPercent == 0) {
            // startPercent stays 0 while progress reports 0 and latches the first nonzero value.
            // For example, progress of 0, then 35, then 60 leaves startPercent at 35.
            startPercent = progress
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "EPAPER: Latency, updateLoadingLayout start percent $startPercent")
            }
        }

        // progress is only shown on the first load
        if (isFirstLoad) {
            // Later loads leave progressLayout as it was, even when loading changes.
            progressLayout.visibility = if (loading) View.VISIBLE else View.GONE

            if (loading) {
                // Cleared while loading; updateImageLayout sets it back to true once the image is
                // shown.
                retainLoadState = false
                // endPercent follows the latest progress while loading, and updateImageLayout
                // overwrites it with 100 on completion.
                endPercent = progress
                // getString needs an attached fragment, so text and progress bar are updated only
                // while context is non-null.
                if (null != context) {
                    msgTextView.text = String.format(
                        getString(R.string.label_downloading_percentage),
                        progress,
                    )
                    progressBar.visibility = View.VISIBLE
                    // speed is divided by 1024 using integer division before display, so 5000
                    // becomes 4. The message is shown only while the fragment is resumed.
                    if (isResumed) showNetworkSpeedMessage(speed / 1024)
                }
            }
        }
    }

    /**
     * show the downloaded image once the download is complete
     */
    private fun EpaperImagePagerFragment.updateImageLayout(completed: Boolean, path: String?) {
        // Incomplete snapshots do nothing here, so the loading and retry layouts stay under the
        // control of the other helpers.
        if (completed) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "EPAPER: Latency, updateImageLayout, completed: $completed, path: $path")
            }
            // Set to 100 on every completed snapshot, even when path is null and no image is
            // loaded.
            endPercent = 100
            // update filePath only if it is not empty
            if (null != path && view != null) {
                // Runs only when both path and the fragment view exist. It marks the load as
                // retained and hides the progress and retry layouts before loading the file.
                retainLoadState = true
                progressLayout.visibility = View.GONE
                retryLayout.visibility = View.GONE
                // Loads the local file into imageTouchView with the blank epaper placeholder.
                // Without a context, nothing is loaded, but the layouts above are already hidden.
                context?.let { ctx ->
                    GlideImageLoader.getInstance(ctx).loadFromFile(
                        imageTouchView,
                        File(path),
                        // The page is loaded at its own size (Size() asks for no resizing).
                        ImageOptions(
                            placeholderResId = R.drawable.epaper_list_blank_placeholder,
                            size = Size(),
                        ),
                    )
                }
            }
            // Runs on every completed snapshot, whether or not an image was loaded.
            logLoadingTime()
        }
    }

    /**
     * show expired layout
     */
    private fun EpaperImagePagerFragment.updateExpiredLayout(expired: Boolean?) {
        // Only true opens the subscription-expire deep link with "PREMIUM_EXPIRE"; null and false
        // do nothing.
        if (expired == true) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "EPAPER: Latency, showExpiredLayout")
            }

            // navigate to subscription
            AppBridge.toDeepLinkAction(
                EpaperSubscriptionExpireDeepLinkData(expireType = "PREMIUM_EXPIRE"),
            ).openWithLazyTitle(requireContext())
        }
    }
}
