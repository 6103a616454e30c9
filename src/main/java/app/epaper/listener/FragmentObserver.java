/*
 * Routes each LiveData emission to UI work on one of many screen fragments, choosing the screen by
 * an integer fixed when the observer is built. One class serves the epaper, magazine, explore,
 * image story, location selection, OTP, video preview, news feed, notification, QR scanner,
 * referral, subscription consent and payment screens, with a web bridge handler for every other
 * kind. onChanged casts the stored fragment and the emitted value to the types its branch expects.
 * It then shows or hides views, submits lists, launches view model coroutines, opens navigation
 * targets or sends tracking events. The caller must pair kind and fragment correctly, because a
 * mismatched pair fails at the first cast in onChanged.
 */
package app.epaper.listener;

import app.ui.citylocation.RajyaSelectionErrorMapper;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Player;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epapermain.ui.EpaperFragment;
import com.valbeto.epaper.magazine.ui.MagazineFragment;
import com.valbeto.epaper.subscription.ui.EpaperSubscriptionExpireFragment;
import com.valbeto.features.explore.ui.ExploreFragment;
import com.valbeto.features.imagestory.ui.ImageStoryViewPagerHostFragment;
import com.valbeto.features.locationselection.ui.CitySelectionFragment;
import com.valbeto.features.locationselection.ui.GpsSelectionFragment;
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment;
import com.valbeto.features.login.ui.otp.OtpVerificationFragment;
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment;
import com.valbeto.features.newsfeed.feed.ui.NewsSubCategoryFeedFragment;
import com.valbeto.features.newsfeed.feed.ui.models.SubCategoryMeta;
import com.valbeto.features.notificationsettings.ui.view.NotificationAutoStartFragment;
import com.valbeto.features.notificationsettings.ui.view.NotificationSettingsFragment;
import com.valbeto.features.beldanor.ui.QrScannerFragment;
import com.valbeto.features.rewardsreferral.ui.ReferralLoginFlowControllerFragment;
import com.valbeto.features.subscription.data.repository.PaymentCommonFailureData;
import com.valbeto.features.subscription.data.repository.PaymentSuccessData;
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionConsentFragment;
import com.valbeto.features.subscription.ui.payment.PaymentStatusFragment;
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData;
import com.valbeto.libraries.actions.data.PgErrorDeeplinkData;
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscribedUserConfigEntity;
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity;
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity;
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData;
import com.google.android.material.snackbar.Snackbar;

import app.locationselection.viewmodel.RajyaSelectionViewModel;
import app.locationselection.viewmodel.RajyaSelectionStateContinuationKt;

import app.observers.DispatchingClickListener;

import imagestory.ImageStoryState;

import app.support.DeepLinks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.paging.adapter.FooterListAdapter;

import app.magazine.ui.MagazineUiState;

import app.injection2.QrScannerViewState;
import app.injection2.QrScannerViewModel;

import app.network.result.Result;
import app.network.result.NetworkException;

import databinding.FragmentCommonPaymentStatusBinding;
import app.binding3.FailureContentBinding;
import app.ui.binding3.OtpScrollBinding;
import app.view.PagerViewBinding;
import app.databinding2.HomeBinding;
import app.databinding2.ListScreenBinding;
import app.ui.binding7.CitySelectionBinding;
import explore.databinding.ExploreBinding;
import mediabinding.PlayerScreenBinding;
import scannerbinding.ScannerScreenBinding;
import databinding.FragmentNotificationSettingsBinding;
import imagestory.model.ImageStory;

import app.deeplink6.Openable;

import app.payment.PaymentStatus;
import app.payment.PaymentStatusViewModel;

import app.subscription.VideoCtaData;
import app.subscription.VideoPromptData;

import app.referral2.ReferralLoginControllerViewModel;
import referral.ReferralValidationContinuation;

import app.di.service.SubscriptionTracker;

import tracking.TrackingFacade;
import tracking.TrackingOptions;
import tracking.NavigationHelper;

import app.update.ResultUnwrapper;

import app.util.AppUtils;

import timber.log.Timber;

import event.Event;

import app.listeners.ViewClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import coroutines.CoroutinesModule;

import notificationsettings.viewmodel.NotificationAutostartViewModel;

import autostart.NotificationSettingsAnalytics;

import app.notifications.NotificationAutoStartInfo;

import app.observers2.BaseWebBridgeFragment;

/**
 * Observer that forwards LiveData updates to one of several fragments, selected by {@code kind}.
 */
public final class FragmentObserver implements androidx.lifecycle.Observer {

    /**
     * Selects the switch branch in onChanged. Values 0 to 16 have their own branches and any other
     * value falls to the web bridge handler. It is final, so one observer instance always drives
     * the same kind of screen for its whole life.
     */
    public final int kind;
    /**
     * The screen this observer updates. Its runtime class must match the type that the chosen
     * kind's branch casts to, otherwise the first emission throws ClassCastException.
     */
    public final Fragment fragment;

    /**
     * Stores both values without checking them. The pairing of fragment and kind is only enforced
     * by the casts inside onChanged.
     */
    public FragmentObserver(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Runs once per emitted value, and the payload's type depends on kind. Some branches take a
     * raw Boolean, String, Result, UI state or PaymentStatus. Others take an Event wrapper whose
     * consume() result is null-checked before use, so a null payload from consume() leaves the
     * screen untouched. Every branch ends in return, so exactly one screen update runs per call.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SubscriptionData subscriptionData;
        int i = this.kind;
        // View.GONE, used by several branches as the hidden state. Branch 13 overwrites it for the
        // current call only, since it is a fresh local on every call and never leaks into the next
        // emission.
        int visibilityGone = View.GONE;
        Fragment fragment = this.fragment;
        // Stays null unless the SUCCESS payment path finds a status entity inside the nested
        // success data. The entity's expiry date then becomes the tracked subscription end date.
        SubscriptionStatusEntity subscriptionStatusEntity = null;
        // Sentinel for the payment Error branch. It is set to Unit only when an error code is
        // shown, so a value still null afterwards means the error code row must be hidden.
        Object unit = null;
        switch (i) {
            case 0:
                EpaperFragment epaperFragment = (EpaperFragment) fragment;
                int epaperStable = EpaperFragment.$stable;
                Intrinsics.checkNotNullParameter(epaperFragment, "this$0");
                // A missing binding raises an uninitialized-property exception here rather than a
                // plain null pointer, so this branch must only run while the fragment's view and
                // binding exist.
                HomeBinding homeBinding = epaperFragment.binding;
                if (homeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View findViewById = homeBinding.toolbar.findViewById(R.id.imageview_premium_tag);
                Intrinsics.checkNotNullExpressionValue(findViewById, "binding.toolbar.findView…id.imageview_premium_tag)");
                // A true payload shows the premium tag in the toolbar with VISIBLE (0) and false
                // removes it with GONE. A null Boolean would fail while unboxing.
                findViewById.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : visibilityGone);
                return;
            case 1:
                MagazineFragment magazineFragment = (MagazineFragment) fragment;
                MagazineUiState magazineUiState = (MagazineUiState) obj;
                int magazineStable = MagazineFragment.$stable;
                Intrinsics.checkNotNullParameter(magazineFragment, "this$0");
                // A null state is ignored, so the views keep whatever the last non-null state
                // rendered.
                if (magazineUiState == null) {
                    return;
                }
                // Each of the five views below follows one flag of the state, independent of the
                // others. For example, showLoading true with showView false shows the progress bar
                // and takes the recycler view out of layout. The binding field is re-read and
                // null-checked before every access.
                ListScreenBinding listScreenBinding = magazineFragment.binding;
                if (listScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = listScreenBinding.contentBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.retryLayout.root");
                // The retry layout and the message layout use separate flags, so both can be
                // visible at once if the state sets both.
                root.setVisibility(magazineUiState.getShowRetryLayout() ? View.VISIBLE : View.GONE);
                ListScreenBinding listScreenBinding2 = magazineFragment.binding;
                if (listScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root2 = listScreenBinding2.includedLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "binding.msgLayout.root");
                root2.setVisibility(magazineUiState.getShowMsgLayout() ? View.VISIBLE : View.GONE);
                ListScreenBinding listScreenBinding3 = magazineFragment.binding;
                if (listScreenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The message text is set even when showMsgLayout is false, so the text is already
                // in place when a later state shows the layout.
                listScreenBinding3.includedLayout.messageView.setText(magazineUiState.getShowMsg());
                ListScreenBinding listScreenBinding4 = magazineFragment.binding;
                if (listScreenBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = listScreenBinding4.progressBar;
                Intrinsics.checkNotNullExpressionValue(view, "binding.progressBar");
                view.setVisibility(magazineUiState.getShowLoading() ? View.VISIBLE : View.GONE);
                ListScreenBinding listScreenBinding5 = magazineFragment.binding;
                if (listScreenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = listScreenBinding5.recyclerView;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.recyclerView");
                // The list itself is only hidden or shown here; its contents are managed
                // elsewhere.
                view2.setVisibility(magazineUiState.getShowView() ? View.VISIBLE : visibilityGone);
                return;
            case 2:
                EpaperSubscriptionExpireFragment subscriptionExpireFragment = (EpaperSubscriptionExpireFragment) fragment;
                int subscriptionExpireStable = EpaperSubscriptionExpireFragment.$stable;
                Intrinsics.checkNotNullParameter(subscriptionExpireFragment, "this$0");
                // Only a non-null true opens the epaper, while null or false does nothing. The
                // fixed string passed along names the place the open came from.
                Boolean shouldOpenEpaper = (Boolean) ((Event) obj).consume();
                if (shouldOpenEpaper != null && shouldOpenEpaper) {
                    subscriptionExpireFragment.closeWithResult("subscription_expire_open_epaper");
                }
                return;
            case 3:
                ExploreFragment exploreFragment = (ExploreFragment) fragment;
                int exploreStable = ExploreFragment.$stable;
                Intrinsics.checkNotNullParameter(exploreFragment, "this$0");
                // A null result from consume() does nothing. Otherwise the keyboard is hidden from
                // the search field before the openable is opened, so it does not stay up over the
                // next screen.
                Openable openable = (Openable) ((Event) obj).consume();
                if (openable != null) {
                    Context requireContext = exploreFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ExploreBinding exploreBinding = exploreFragment.binding;
                    Intrinsics.checkNotNull(exploreBinding);
                    EditText editText = exploreBinding.editTextSearch;
                    Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextSearch");
                    AppUtils.hideKeyboard(requireContext, editText);
                    Context requireContext2 = exploreFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    // The openable is opened with the fragment's context, and the remaining null
                    // and 6 arguments are passed through as given.
                    NavigationHelper.open(openable, requireContext2, null, 6);
                    return;
                }
                return;
            case 4:
                ImageStoryViewPagerHostFragment imageStoryFragment = (ImageStoryViewPagerHostFragment) fragment;
                int imageStoryStable = ImageStoryViewPagerHostFragment.$stable;
                Intrinsics.checkNotNullParameter(imageStoryFragment, "this$0");
                // Dispatches on the Success, Loading and Error story states. Any other state, or a
                // null from consume(), leaves the screen unchanged.
                ImageStoryState imageStoryState = (ImageStoryState) ((Event) obj).consume();
                if (imageStoryState == null) {
                    return;
                }
                if (imageStoryState instanceof ImageStoryState.ImageStoryData) {
                    List<ImageStory> list = ((ImageStoryState.ImageStoryData) imageStoryState).getImageStoryWidgetData();
                    // An empty success is treated as an error: the no-data message is shown with
                    // no cause, so the pager is never shown with zero stories. The progress bar is
                    // still hidden after this branch.
                    if (list.isEmpty()) {
                        imageStoryFragment.showError(new NetworkException(imageStoryFragment.getString(R.string.no_data_error_msg_feed), null));
                    } else {
                        // Before the stories are shown, the back button, share button, overlay and
                        // the header panel with its error message and retry button are all set to
                        // GONE. This clears any earlier error display.
                        PagerViewBinding pagerViewBinding = imageStoryFragment.getBinding();
                        Intrinsics.checkNotNull(pagerViewBinding);
                        View view3 = pagerViewBinding.backButton;
                        Intrinsics.checkNotNullExpressionValue(view3, "binding.ivBackButton");
                        view3.setVisibility(View.GONE);
                        PagerViewBinding pagerViewBinding2 = imageStoryFragment.getBinding();
                        Intrinsics.checkNotNull(pagerViewBinding2);
                        View view4 = pagerViewBinding2.shareButton;
                        Intrinsics.checkNotNullExpressionValue(view4, "binding.ivBhaskarLogo");
                        view4.setVisibility(View.GONE);
                        PagerViewBinding pagerViewBinding3 = imageStoryFragment.getBinding();
                        Intrinsics.checkNotNull(pagerViewBinding3);
                        View view5 = pagerViewBinding3.overlay;
                        Intrinsics.checkNotNullExpressionValue(view5, "binding.viewTopBg");
                        view5.setVisibility(View.GONE);
                        PagerViewBinding pagerViewBinding4 = imageStoryFragment.getBinding();
                        Intrinsics.checkNotNull(pagerViewBinding4);
                        View view6 = pagerViewBinding4.header.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view6, "binding.networkStateView.root");
                        view6.setVisibility(View.GONE);
                        PagerViewBinding pagerViewBinding5 = imageStoryFragment.getBinding();
                        Intrinsics.checkNotNull(pagerViewBinding5);
                        View view7 = pagerViewBinding5.header.errorMessageText;
                        Intrinsics.checkNotNullExpressionValue(view7, "binding.networkStateView.errorMsg");
                        view7.setVisibility(View.GONE);
                        PagerViewBinding pagerViewBinding6 = imageStoryFragment.getBinding();
                        Intrinsics.checkNotNull(pagerViewBinding6);
                        View view8 = pagerViewBinding6.header.retryButton;
                        Intrinsics.checkNotNullExpressionValue(view8, "binding.networkStateView.retryButton");
                        view8.setVisibility(View.GONE);
                        // The new list is stored on the fragment before the adapter is told its
                        // whole data set changed. The pager then jumps to page 0 and the
                        // page-selected hook is called explicitly for index 0.
                        imageStoryFragment.setStories((List) list);
                        RecyclerView.Adapter adapter = imageStoryFragment.imageStoryViewPagerAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageStoryViewPagerAdapter");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                        PagerViewBinding pagerViewBinding7 = imageStoryFragment.getBinding();
                        Intrinsics.checkNotNull(pagerViewBinding7);
                        pagerViewBinding7.pager.setCurrentItem(0);
                        imageStoryFragment.notifyPageSelected(0);
                    }
                    // Reached after both the empty and non-empty success paths, so a Success
                    // always ends the loading indicator.
                    PagerViewBinding pagerViewBinding8 = imageStoryFragment.getBinding();
                    Intrinsics.checkNotNull(pagerViewBinding8);
                    View view9 = pagerViewBinding8.loadingBar;
                    Intrinsics.checkNotNullExpressionValue(view9, "binding.progressBar");
                    view9.setVisibility(View.GONE);
                    return;
                } else if (imageStoryState instanceof ImageStoryState.Loading) {
                    PagerViewBinding pagerViewBinding9 = imageStoryFragment.getBinding();
                    Intrinsics.checkNotNull(pagerViewBinding9);
                    View view10 = pagerViewBinding9.loadingBar;
                    Intrinsics.checkNotNullExpressionValue(view10, "binding.progressBar");
                    view10.setVisibility(View.VISIBLE);
                    return;
                } else if (imageStoryState instanceof ImageStoryState.ImageStoryError) {
                    PagerViewBinding pagerViewBinding10 = imageStoryFragment.getBinding();
                    Intrinsics.checkNotNull(pagerViewBinding10);
                    View view11 = pagerViewBinding10.loadingBar;
                    Intrinsics.checkNotNullExpressionValue(view11, "binding.progressBar");
                    view11.setVisibility(View.GONE);
                    imageStoryFragment.showError(new NetworkException(imageStoryFragment.getString(R.string.msg_default_error_message), ((ImageStoryState.ImageStoryError) imageStoryState).getException()));
                    return;
                } else {
                    return;
                }
            case 5:
                CitySelectionFragment citySelectionFragment = (CitySelectionFragment) fragment;
                int citySelectionStable = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                // Success, Error and Loading are handled, and any other Result subtype is ignored.
                // The non-null check on the payload runs before any branch.
                Result result = (Result) obj;
                Intrinsics.checkNotNullExpressionValue(result, "it");
                if (result instanceof Result.Success) {
                    CitySelectionBinding citySelectionBinding = citySelectionFragment.binding;
                    Intrinsics.checkNotNull(citySelectionBinding);
                    citySelectionBinding.progressBar.setVisibility(View.GONE);
                    CitySelectionBinding citySelectionBinding2 = citySelectionFragment.binding;
                    Intrinsics.checkNotNull(citySelectionBinding2);
                    citySelectionBinding2.submitButton.setVisibility(View.VISIBLE);
                    // On success the progress bar is hidden and submit restored. A result bundle
                    // mapping navigation_result_key to city_selection_success is then set under
                    // the key result, and the screen pops back so the previous destination can
                    // read that result.
                    ResultUnwrapper.setNavigationResult(citySelectionFragment, BundleKt.bundleOf(new Pair<>("navigation_result_key", "city_selection_success")), "result");
                    FragmentKt.findNavController(citySelectionFragment).navigateUp();
                    return;
                } else if (result instanceof Result.Error) {
                    // The Error path touches views only while the fragment still has a view, since
                    // the result can arrive after the view is gone. The user stays on the screen
                    // with the submit button back, so a new attempt is possible.
                    if (citySelectionFragment.getView() != null) {
                        CitySelectionBinding citySelectionBinding3 = citySelectionFragment.binding;
                        Intrinsics.checkNotNull(citySelectionBinding3);
                        citySelectionBinding3.progressBar.setVisibility(View.GONE);
                        CitySelectionBinding citySelectionBinding4 = citySelectionFragment.binding;
                        Intrinsics.checkNotNull(citySelectionBinding4);
                        citySelectionBinding4.submitButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } else if (result instanceof Result.Loading) {
                    // Loading hides the submit button with INVISIBLE rather than GONE, so it
                    // keeps its place in the layout while the progress bar shows.
                    CitySelectionBinding citySelectionBinding5 = citySelectionFragment.binding;
                    Intrinsics.checkNotNull(citySelectionBinding5);
                    citySelectionBinding5.progressBar.setVisibility(View.VISIBLE);
                    CitySelectionBinding citySelectionBinding6 = citySelectionFragment.binding;
                    Intrinsics.checkNotNull(citySelectionBinding6);
                    citySelectionBinding6.submitButton.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    return;
                }
            case 6:
                GpsSelectionFragment gpsSelectionFragment = (GpsSelectionFragment) fragment;
                GpsSelectionFragment.Companion companion = GpsSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsSelectionFragment, "this$0");
                // Only a non-null message reaches the Snackbar call on the binding root; a null
                // result from consume() does nothing.
                String message = (String) ((Event) obj).consume();
                if (message != null) {
                    ViewDataBinding viewDataBinding = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(viewDataBinding);
                    View root3 = viewDataBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root3, "binding.root");
                    Snackbar.make(root3, message, Snackbar.LENGTH_LONG).show();
                    return;
                }
                return;
            case 7:
                RajyaSelectionFragment rajyaSelectionFragment = (RajyaSelectionFragment) fragment;
                RajyaSelectionFragment.Companion companion2 = RajyaSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(rajyaSelectionFragment, "this$0");
                // The footer is updated for every Result, not just errors. The load state derived
                // from the Result and an error mapper built from this fragment are combined into
                // the footer value. The list adapter must be initialised before this observer
                // receives anything.
                FooterListAdapter footerListAdapter = rajyaSelectionFragment.listRecyclerViewAdapter;
                if (footerListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listRecyclerViewAdapter");
                    throw null;
                }
                Result result2 = (Result) obj;
                Intrinsics.checkNotNullExpressionValue(result2, "it");
                footerListAdapter.updateFooterValue(CoroutinesModule.mapError(ResultUnwrapper.toLoadState(result2), new RajyaSelectionErrorMapper(rajyaSelectionFragment)));
                if (result2 instanceof Result.Success) {
                    ListAdapter listAdapter = rajyaSelectionFragment.listRecyclerViewAdapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listRecyclerViewAdapter");
                        throw null;
                    }
                    // The success data is submitted as the list and must be a List, or the cast
                    // fails.
                    listAdapter.submitList((List) ((Result.Success) result2).getData());
                    // A pending rajyaId is applied only once. The view model coroutine is launched
                    // with that id and true, and then the field is cleared so later successes do
                    // not launch it again. For example, a stored id of 5 triggers one launch with
                    // 5 and leaves rajyaId null.
                    Number number = rajyaSelectionFragment.getSelectedId();
                    if (number != null) {
                        long longValue = number.longValue();
                        RajyaSelectionViewModel rajyaViewModel = rajyaSelectionFragment.getViewModel();
                        // The coroutine runs in the view model's scope, so it is tied to the view
                        // model's lifetime rather than the fragment's view.
                        RajyaSelectionStateContinuationKt.launchRajyaSelectionState(rajyaViewModel, longValue, true);
                        rajyaSelectionFragment.setSelectedId(null);
                    }
                } else if (result2 instanceof Result.Error) {
                    // Errors are reported to the location telemetry with the Result's message,
                    // which must be non-null or the check throws. The footer already reflects the
                    // error from the update above.
                    RajyaSelectionViewModel viewModel = rajyaSelectionFragment.getViewModel();
                    String errorMsg = ((Result.Error) result2).getMessage();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                    viewModel.locationSelectionTelemetry.trackLoadingError(errorMsg);
                } else if (Timber.treeCount() > 0) {
                    Timber.log(Log.VERBOSE, (Throwable) null, "Case not require to handle SuccessAndLoading and Loading ");
                }
                return;
            case 8:
                OtpVerificationFragment otpVerificationFragment = (OtpVerificationFragment) fragment;
                int otpStable = OtpVerificationFragment.$stable;
                Intrinsics.checkNotNullParameter(otpVerificationFragment, "this$0");
                OtpScrollBinding otpScrollBinding = otpVerificationFragment.getBinding();
                Intrinsics.checkNotNull(otpScrollBinding);
                TextView textView = otpScrollBinding.textView12;
                // The payload is the countdown text. Resend is enabled only when the text is
                // empty. For example, an empty string enables the button and formats the label
                // with an empty insert, while any non-empty text disables it and is inserted into
                // the label.
                String timerText = (String) obj;
                Intrinsics.checkNotNullExpressionValue(timerText, "it");
                textView.setEnabled(timerText.length() == 0);
                OtpScrollBinding otpScrollBinding2 = otpVerificationFragment.getBinding();
                Intrinsics.checkNotNull(otpScrollBinding2);
                TextView textView2 = otpScrollBinding2.textView12;
                String string = otpVerificationFragment.getString(R.string.label_resend_otp);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.label_resend_otp)");
                // String.format uses the default locale, and the label resource must contain one
                // format specifier that takes the timer text.
                String format = String.format(string, Arrays.copyOf(new Object[]{timerText}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView2.setText(format);
                return;
            case 9:
                MediaPreviewVideoFragment mediaPreviewVideoFragment = (MediaPreviewVideoFragment) fragment;
                Intrinsics.checkNotNullParameter(mediaPreviewVideoFragment, "this$0");
                // A null prompt does nothing. Otherwise playback is paused first, then the header
                // panel is made visible and filled with the prompt's header and sub-head text.
                VideoPromptData videoPromptData = (VideoPromptData) ((Event) obj).consume();
                if (videoPromptData == null) {
                    return;
                }
                Player exoPlayer = mediaPreviewVideoFragment.exoPlayer;
                if (exoPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                exoPlayer.setPlayWhenReady(false);
                PlayerScreenBinding playerScreenBinding = mediaPreviewVideoFragment.binding;
                Intrinsics.checkNotNull(playerScreenBinding);
                playerScreenBinding.header.root.setVisibility(View.VISIBLE);
                PlayerScreenBinding playerScreenBinding2 = mediaPreviewVideoFragment.binding;
                Intrinsics.checkNotNull(playerScreenBinding2);
                playerScreenBinding2.header.headerText.setText(videoPromptData.getHeader());
                PlayerScreenBinding playerScreenBinding3 = mediaPreviewVideoFragment.binding;
                Intrinsics.checkNotNull(playerScreenBinding3);
                playerScreenBinding3.header.subHeadText.setText(videoPromptData.getSubHead());
                // Each CTA of type PREMIUM makes the watch-now button visible and sets its text,
                // so with several PREMIUM entries the last one's text remains. Other types leave
                // the button as it was. The list collects one Unit per CTA.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoPromptData.getCta(), 10));
                for (VideoCtaData videoCtaData : videoPromptData.getCta()) {
                    if (Intrinsics.areEqual(videoCtaData.type, "PREMIUM")) {
                        PlayerScreenBinding playerScreenBinding4 = mediaPreviewVideoFragment.binding;
                        Intrinsics.checkNotNull(playerScreenBinding4);
                        View view12 = playerScreenBinding4.header.btnWatchNow;
                        Intrinsics.checkNotNullExpressionValue(view12, "binding.layoutPremiumVideoLock.btnWatchNow");
                        view12.setVisibility(View.VISIBLE);
                        PlayerScreenBinding playerScreenBinding5 = mediaPreviewVideoFragment.binding;
                        Intrinsics.checkNotNull(playerScreenBinding5);
                        playerScreenBinding5.header.btnWatchNow.setText(videoCtaData.text);
                    }
                    arrayList.add(Unit.INSTANCE);
                }
                PlayerScreenBinding playerScreenBinding6 = mediaPreviewVideoFragment.binding;
                Intrinsics.checkNotNull(playerScreenBinding6);
                // The click listener is attached whether or not any PREMIUM CTA was found,
                // replacing any earlier listener.
                playerScreenBinding6.header.btnWatchNow.setOnClickListener(new ViewClickListener(mediaPreviewVideoFragment, 6));
                return;
            case 10:
                // The whole Event is handed to the feed fragment's static handler, which decides
                // how to consume it.
                BaseNewsFeedFragment.handleEvent((BaseNewsFeedFragment) fragment, (Event) obj);
                return;
            case 11:
                // The meta value is cast and handed to the sub-category fragment's static handler.
                ((NewsSubCategoryFeedFragment) fragment).inflateToolbar((SubCategoryMeta) obj);
                return;
            case 12:
                NotificationAutoStartFragment autoStartFragment = (NotificationAutoStartFragment) fragment;
                int autoStartStable = NotificationAutoStartFragment.$stable;
                Intrinsics.checkNotNullParameter(autoStartFragment, "this$0");
                Result autoStartResult = (Result) obj;
                // Success binds the data and tracks that the autostart prompt was shown.
                // SuccessAndLoading only binds the data, so that state never records a prompt
                // view. Every other result is ignored.
                if (autoStartResult instanceof Result.Success) {
                    autoStartFragment.bindState((NotificationAutoStartInfo) ((Result.Success) autoStartResult).getData());
                    // The fragment's title must be non-null, since it becomes the Prompt Title
                    // property. The Source property comes from the telemetry's screen name, and
                    // the other three properties are fixed strings.
                    NotificationAutostartViewModel notificationAutostartViewModel = autoStartFragment.getViewModel();
                    String title = autoStartFragment.title;
                    notificationAutostartViewModel.getClass();
                    Intrinsics.checkNotNullParameter(title, "title");
                    NotificationSettingsAnalytics notificationSettingsAnalytics = notificationAutostartViewModel.getNotificationSettingsTelemetry();
                    notificationSettingsAnalytics.getClass();
                    TrackingFacade trackingFacade = TrackingFacade.INSTANCE;
                    Pair[] pairArr = new Pair[5];
                    pairArr[0] = new Pair<>("Source", notificationSettingsAnalytics.getScreenInfo().getScreenName());
                    pairArr[1] = new Pair<>("Prompt Type", "Pop-Up");
                    pairArr[2] = new Pair<>("Prompt Title", title);
                    pairArr[3] = new Pair<>("Prompt Category", "Notification Autostart");
                    pairArr[4] = new Pair<>("Prompt Position", "Bottom");
                    // The five pairs become the event's property map, and the tracking options are
                    // passed with the values shown.
                    trackingFacade.trackEvent("In-App Prompt Shown", MapsKt.mapOf(pairArr), new TrackingOptions());
                    return;
                } else if (autoStartResult instanceof Result.SuccessAndLoading) {
                    autoStartFragment.bindState((NotificationAutoStartInfo) ((Result.SuccessAndLoading) autoStartResult).getData());
                    return;
                } else {
                    return;
                }
            case 13:
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) fragment;
                int notificationSettingsStable = NotificationSettingsFragment.$stable;
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                // A null Boolean fails the non-null check below. True shows the progress overlay,
                // and false hides it with GONE.
                Boolean bool = (Boolean) obj;
                FragmentNotificationSettingsBinding notificationSettingsBinding = notificationSettingsFragment.getBinding();
                Intrinsics.checkNotNull(notificationSettingsBinding);
                View view13 = notificationSettingsBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(view13, "binding.progressBarLayout");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    visibilityGone = View.VISIBLE;
                }
                view13.setVisibility(visibilityGone);
                return;
            case 14:
                QrScannerFragment qrScannerFragment = (QrScannerFragment) fragment;
                QrScannerFragment.Companion companion3 = QrScannerFragment.Companion;
                Intrinsics.checkNotNullParameter(qrScannerFragment, "this$0");
                // The Idle state posts the camera permission prompt to a new Handler, so the task runs later on
                // the current thread's looper instead of inside this callback.
                QrScannerViewState qrScannerViewState = (QrScannerViewState) ((Event) obj).consume();
                if (qrScannerViewState != null) {
                    if (qrScannerViewState instanceof QrScannerViewState.IdleState) {
                        new Handler().post(qrScannerFragment::showCameraPermission);
                        return;
                    } else if (qrScannerViewState instanceof QrScannerViewState.ShowData) {
                        // The nested scanner event is consumed separately from the outer one.
                        // Ordinal 0 starts scanning and ordinal 1 stops it. Any other ordinal, or
                        // a null result, changes nothing.
                        QrScannerViewModel.ResumeState resumeState = ((QrScannerViewState.ShowData) qrScannerViewState).scannerStateEvent.consume();
                        if (resumeState != null) {
                            int ordinal = resumeState.ordinal();
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    ScannerScreenBinding scannerScreenBinding = qrScannerFragment.binding;
                                    Intrinsics.checkNotNull(scannerScreenBinding);
                                    scannerScreenBinding.scannerView.pause();
                                    return;
                                }
                                return;
                            }
                            ScannerScreenBinding scannerScreenBinding2 = qrScannerFragment.binding;
                            Intrinsics.checkNotNull(scannerScreenBinding2);
                            scannerScreenBinding2.scannerView.resume();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 15:
                ReferralLoginFlowControllerFragment referralFragment = (ReferralLoginFlowControllerFragment) fragment;
                int referralStable = ReferralLoginFlowControllerFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(referralFragment, "this$0");
                // The consumed flag tells whether the user is logged in. It is logged only when
                // Timber.treeCount() is positive, and a null result does nothing.
                Boolean bool2 = (Boolean) ((Event) obj).consume();
                if (bool2 != null) {
                    boolean booleanValue = bool2.booleanValue();
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, "isUserLoggedIn " + booleanValue);
                    }
                    // Logged-in users go straight to referral validation, run in the view model's
                    // scope.
                    if (booleanValue) {
                        ReferralLoginControllerViewModel referralViewModel = referralFragment.getViewModel();
                        referralViewModel.getClass();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(referralViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReferralValidationContinuation(referralViewModel, null));
                        return;
                    }
                    // Users who are not logged in are sent to the login flow. Its deep link
                    // carries the source from the fragment's arguments and the referral login
                    // message; allowEditProfile keeps its default and skipReferralValidationWM is
                    // set, so this controller, not the login's worker, validates the stored link.
                    Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(new LoginFlowControllerDeepLinkData(referralFragment.args.getValue().getSource(), false, referralFragment.getString(R.string.referral_login_msg), false, true));
                    Context requireContext3 = referralFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    NavigationHelper.open(deepLinkAction, requireContext3, null, 6);
                    return;
                }
                return;
            case 16:
                CancelSubscriptionConsentFragment cancelConsentFragment = (CancelSubscriptionConsentFragment) fragment;
                int cancelConsentStable = CancelSubscriptionConsentFragment.$stable;
                Intrinsics.checkNotNullParameter(cancelConsentFragment, "this$0");
                // A non-null openable is opened with the fragment's context, and a null result
                // does nothing.
                Openable openable2 = (Openable) ((Event) obj).consume();
                if (openable2 != null) {
                    Context requireContext4 = cancelConsentFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                    NavigationHelper.open(openable2, requireContext4, null, 6);
                    return;
                }
                return;
            case 17:
                PaymentStatusFragment paymentStatusFragment = (PaymentStatusFragment) fragment;
                PaymentStatus paymentStatus = (PaymentStatus) obj;
                int paymentStatusStable = PaymentStatusFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(paymentStatusFragment, "this$0");
                // Handles Loading, Success carrying a status string, and Error; any other payment
                // status is ignored. Loading shows only the progress bar and hides all three
                // content groups.
                if (paymentStatus instanceof PaymentStatus.Loading) {
                    FragmentCommonPaymentStatusBinding homeScreenBinding2 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding2);
                    View view14 = homeScreenBinding2.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view14, "binding.progressBar");
                    view14.setVisibility(View.VISIBLE);
                    FragmentCommonPaymentStatusBinding homeScreenBinding3 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding3);
                    Group group = homeScreenBinding3.groupError;
                    Intrinsics.checkNotNullExpressionValue(group, "binding.groupError");
                    group.setVisibility(View.GONE);
                    FragmentCommonPaymentStatusBinding homeScreenBinding4 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding4);
                    Group group2 = homeScreenBinding4.groupFailueContent;
                    Intrinsics.checkNotNullExpressionValue(group2, "binding.groupFailueContent");
                    group2.setVisibility(View.GONE);
                    FragmentCommonPaymentStatusBinding homeScreenBinding5 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding5);
                    Group group3 = homeScreenBinding5.groupSuccessContent;
                    Intrinsics.checkNotNullExpressionValue(group3, "binding.groupSuccessContent");
                    group3.setVisibility(View.GONE);
                    return;
                } else if (paymentStatus instanceof PaymentStatus.SuccessData) {
                    // Every Success hides the error group and the progress bar before the status
                    // string picks the content. A status other than SUCCESS, FAILED or PENDING
                    // stops after this, leaving the content groups as they were.
                    FragmentCommonPaymentStatusBinding homeScreenBinding6 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding6);
                    Group group4 = homeScreenBinding6.groupError;
                    Intrinsics.checkNotNullExpressionValue(group4, "binding.groupError");
                    group4.setVisibility(View.GONE);
                    FragmentCommonPaymentStatusBinding homeScreenBinding7 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding7);
                    View view15 = homeScreenBinding7.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view15, "binding.progressBar");
                    view15.setVisibility(View.GONE);
                    PaymentStatus.SuccessData success = (PaymentStatus.SuccessData) paymentStatus;
                    String status = success.getData().getPaymentStatus();
                    if (Intrinsics.areEqual(status, "SUCCESS")) {
                        // The view model counter is set per status: 3 for SUCCESS, 1 for FAILED
                        // and 2 for PENDING.
                        paymentStatusFragment.getViewModel().setCounter(3);
                        FragmentCommonPaymentStatusBinding homeScreenBinding8 = paymentStatusFragment.getBinding();
                        Intrinsics.checkNotNull(homeScreenBinding8);
                        Group group5 = homeScreenBinding8.groupSuccessContent;
                        Intrinsics.checkNotNullExpressionValue(group5, "binding.groupSuccessContent");
                        group5.setVisibility(View.VISIBLE);
                        FragmentCommonPaymentStatusBinding homeScreenBinding9 = paymentStatusFragment.getBinding();
                        Intrinsics.checkNotNull(homeScreenBinding9);
                        Group group6 = homeScreenBinding9.groupFailueContent;
                        Intrinsics.checkNotNullExpressionValue(group6, "binding.groupFailueContent");
                        group6.setVisibility(View.GONE);
                        PaymentSuccessData paymentSuccessData = success.getData().getSuccessData();
                        // The subscriber footer is filled only when the success data, the
                        // subscription data, its config and the subscribed user config are all
                        // present. A missing level leaves the footer texts and continue button
                        // untouched.
                        if (paymentSuccessData != null && (subscriptionData = paymentSuccessData.getSubsStatusData()) != null) {
                            SubscriptionConfigEntity subscriptionConfigEntity = subscriptionData.getSubscriptionConfigEntity();
                            if (subscriptionConfigEntity != null) {
                                SubscribedUserConfigEntity subscribedUserConfigEntity = subscriptionConfigEntity.subscribedUserConfig;
                                if (subscribedUserConfigEntity != null) {
                                    FragmentCommonPaymentStatusBinding homeScreenBinding10 = paymentStatusFragment.getBinding();
                                    Intrinsics.checkNotNull(homeScreenBinding10);
                                    homeScreenBinding10.paymentSuccessLayout.textViewHeader.setText(subscribedUserConfigEntity.header);
                                    FragmentCommonPaymentStatusBinding homeScreenBinding11 = paymentStatusFragment.getBinding();
                                    Intrinsics.checkNotNull(homeScreenBinding11);
                                    homeScreenBinding11.paymentSuccessLayout.textViewSubHead.setText(subscribedUserConfigEntity.subHead);
                                    FragmentCommonPaymentStatusBinding homeScreenBinding12 = paymentStatusFragment.getBinding();
                                    Intrinsics.checkNotNull(homeScreenBinding12);
                                    homeScreenBinding12.paymentSuccessLayout.textFeatureTitle.setText(subscribedUserConfigEntity.featuresText);
                                    FragmentCommonPaymentStatusBinding homeScreenBinding13 = paymentStatusFragment.getBinding();
                                    Intrinsics.checkNotNull(homeScreenBinding13);
                                    // The features container is cleared before one row is inflated
                                    // per feature, so a repeated SUCCESS emission does not stack
                                    // duplicate rows. For example, three features always give
                                    // exactly three rows. Rows are inflated without a parent and
                                    // then added.
                                    homeScreenBinding13.paymentSuccessLayout.featuresFrameLayout.removeAllViews();
                                    for (String feature : subscribedUserConfigEntity.featuresList) {
                                        View inflate = paymentStatusFragment.getLayoutInflater().inflate(R.layout.item_subscriber_overview, null);
                                        ((TextView) inflate.findViewById(R.id.text_feature_point)).setText(feature);
                                        FragmentCommonPaymentStatusBinding homeScreenBinding14 = paymentStatusFragment.getBinding();
                                        Intrinsics.checkNotNull(homeScreenBinding14);
                                        homeScreenBinding14.paymentSuccessLayout.featuresFrameLayout.addView(inflate);
                                    }
                                    FragmentCommonPaymentStatusBinding homeScreenBinding15 = paymentStatusFragment.getBinding();
                                    Intrinsics.checkNotNull(homeScreenBinding15);
                                    homeScreenBinding15.paymentSuccessLayout.btnDone.setOnClickListener(new DispatchingClickListener(paymentStatusFragment, 21));
                                }
                            }
                        }
                        // The status entity is looked up apart from the config above, so an end
                        // date can still be tracked when the footer config is missing.
                        PaymentSuccessData paymentSuccessData2 = success.getData().getSuccessData();
                        if (paymentSuccessData2 != null) {
                            SubscriptionData subscriptionData3 = paymentSuccessData2.getSubsStatusData();
                            if (subscriptionData3 != null) {
                                subscriptionStatusEntity = subscriptionData3.getSubscriptionStatusEntity();
                            }
                        }
                        PaymentStatusViewModel viewModel2 = paymentStatusFragment.getViewModel();
                        String planType = paymentStatusFragment.getDeeplinkData().getDurationText();
                        String amount = paymentStatusFragment.getDeeplinkData().getAmount();
                        String subscriptionId = paymentStatusFragment.getDeeplinkData().getPgOrderId();
                        // The purchase date is the current device time formatted in UTC with an
                        // English locale, so the string does not depend on the user's time zone or
                        // regional settings.
                        Date date = new Date();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String purchaseDate = simpleDateFormat.format(date);
                        // The end date stays an empty string when there is no status entity or it
                        // has no expiry date.
                        String endDate = "";
                        if (purchaseDate == null) {
                            purchaseDate = "";
                        }
                        if (subscriptionStatusEntity != null) {
                            String expiryDate = subscriptionStatusEntity.expiryDate;
                            if (expiryDate != null) {
                                endDate = expiryDate;
                            }
                        }
                        viewModel2.getClass();
                        // Plan type, amount and order ID come from the deep link data and must be
                        // non-null, or these checks throw before anything is tracked.
                        Intrinsics.checkNotNullParameter(planType, "planType");
                        Intrinsics.checkNotNullParameter(amount, "amount");
                        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
                        SubscriptionTracker subscriptionTracker = viewModel2.getTelemetry();
                        subscriptionTracker.getClass();
                        TrackingFacade trackingFacade2 = TrackingFacade.INSTANCE;
                        Pair[] pairArr2 = new Pair[4];
                        pairArr2[0] = new Pair<>("Source", subscriptionTracker.getScreenInfo().getSource());
                        pairArr2[1] = new Pair<>("Plan Type", planType);
                        pairArr2[2] = new Pair<>("Amount", amount);
                        pairArr2[3] = new Pair<>("Subscription ID", subscriptionId);
                        // The purchase event carries source, plan type, amount and subscription ID
                        // as its parameters. Purchase date, end date and plan type go in two
                        // further maps, and the remaining arguments are passed as given.
                        trackingFacade2.trackEventWithParams("Subscription Purchased", MapsKt.mapOf(pairArr2), MapsKt.mapOf(new Pair<>("Subscription Purchase Date", purchaseDate), new Pair<>("Subscription End Date", endDate), new Pair<>("Subscription Plan Type", planType)), MapsKt.mapOf(new Pair<>("Subscription Purchase Date", purchaseDate), new Pair<>("Subscription End Date", endDate), new Pair<>("Subscription Plan Type", planType)), new TrackingOptions(true, false, true, true, true));
                    } else if (Intrinsics.areEqual(status, "FAILED")) {
                        paymentStatusFragment.getViewModel().setCounter(1);
                        PaymentCommonFailureData paymentCommonFailureData = success.getData().getFailureData();
                        // A FAILED status whose failure data has noAttempt equal to TRUE closes
                        // the screen at once, skipping the failure view and the error event. Null
                        // failure data or a null or false flag shows the failure content instead.
                        if (paymentCommonFailureData != null ? Intrinsics.areEqual(paymentCommonFailureData.getNoAttempt(), Boolean.TRUE) : false) {
                            FragmentKt.findNavController(paymentStatusFragment).navigateUp();
                            return;
                        }
                        FragmentCommonPaymentStatusBinding homeScreenBinding16 = paymentStatusFragment.getBinding();
                        Intrinsics.checkNotNull(homeScreenBinding16);
                        Group group7 = homeScreenBinding16.groupFailueContent;
                        Intrinsics.checkNotNullExpressionValue(group7, "binding.groupFailueContent");
                        group7.setVisibility(View.VISIBLE);
                        FragmentCommonPaymentStatusBinding homeScreenBinding17 = paymentStatusFragment.getBinding();
                        Intrinsics.checkNotNull(homeScreenBinding17);
                        Group group8 = homeScreenBinding17.groupSuccessContent;
                        Intrinsics.checkNotNullExpressionValue(group8, "binding.groupSuccessContent");
                        group8.setVisibility(View.GONE);
                        // FAILED and PENDING share the second content group and the header layout.
                        // populateFailureView gets false here and true for PENDING.
                        paymentStatusFragment.applyStatusStyle(status);
                        PaymentCommonFailureData paymentCommonFailureData2 = success.getData().getFailureData();
                        if (paymentCommonFailureData2 != null) {
                            FragmentCommonPaymentStatusBinding homeScreenBinding18 = paymentStatusFragment.getBinding();
                            Intrinsics.checkNotNull(homeScreenBinding18);
                            FailureContentBinding failureContentBinding = homeScreenBinding18.paymentFailureLayout;
                            Intrinsics.checkNotNullExpressionValue(failureContentBinding, "binding.paymentFailureLayout");
                            paymentStatusFragment.populateFailureView(failureContentBinding, paymentCommonFailureData2, false);
                        }
                        PaymentStatusViewModel viewModel3 = paymentStatusFragment.getViewModel();
                        PgErrorDeeplinkData pgErrorDeeplinkData = paymentStatusFragment.getDeeplinkData().getPaymentErrorData();
                        // The tracked error message is the pgPayload from the deep link's
                        // pgErrorData. It is NA when either the error data or its payload is
                        // absent.
                        String errorMessage = pgErrorDeeplinkData != null ? pgErrorDeeplinkData.getPgPayload() : null;
                        if (errorMessage == null) {
                            errorMessage = "NA";
                        }
                        viewModel3.getClass();
                        SubscriptionTracker subscriptionTracker3 = viewModel3.getTelemetry();
                        subscriptionTracker3.getClass();
                        TrackingFacade trackingFacade3 = TrackingFacade.INSTANCE;
                        Pair[] pairArr3 = new Pair[2];
                        pairArr3[0] = new Pair<>("Source", subscriptionTracker3.getScreenInfo().getSource());
                        pairArr3[1] = new Pair<>("Error Message", errorMessage);
                        // The error event carries only the source and the error message.
                        trackingFacade3.trackEvent("Subscription Payment Error", MapsKt.mapOf(pairArr3), new TrackingOptions(true, false, true, false, true));
                        return;
                    } else if (Intrinsics.areEqual(status, "PENDING")) {
                        paymentStatusFragment.getViewModel().setCounter(2);
                        FragmentCommonPaymentStatusBinding homeScreenBinding19 = paymentStatusFragment.getBinding();
                        Intrinsics.checkNotNull(homeScreenBinding19);
                        Group group9 = homeScreenBinding19.groupFailueContent;
                        Intrinsics.checkNotNullExpressionValue(group9, "binding.groupFailueContent");
                        group9.setVisibility(View.VISIBLE);
                        FragmentCommonPaymentStatusBinding homeScreenBinding20 = paymentStatusFragment.getBinding();
                        Intrinsics.checkNotNull(homeScreenBinding20);
                        Group group10 = homeScreenBinding20.groupSuccessContent;
                        Intrinsics.checkNotNullExpressionValue(group10, "binding.groupSuccessContent");
                        group10.setVisibility(View.GONE);
                        // Same group toggling and styling as FAILED, but filled from pendingData
                        // and with no early exit.
                        paymentStatusFragment.applyStatusStyle(status);
                        PaymentCommonFailureData paymentCommonFailureData3 = success.getData().getPendingData();
                        if (paymentCommonFailureData3 != null) {
                            FragmentCommonPaymentStatusBinding homeScreenBinding21 = paymentStatusFragment.getBinding();
                            Intrinsics.checkNotNull(homeScreenBinding21);
                            FailureContentBinding failureContentBinding2 = homeScreenBinding21.paymentFailureLayout;
                            Intrinsics.checkNotNullExpressionValue(failureContentBinding2, "binding.paymentFailureLayout");
                            paymentStatusFragment.populateFailureView(failureContentBinding2, paymentCommonFailureData3, true);
                        }
                        PaymentStatusViewModel viewModel4 = paymentStatusFragment.getViewModel();
                        // The pending event tracks the deep link's order ID as the subscription
                        // ID, which must be non-null.
                        String orderId = paymentStatusFragment.getDeeplinkData().getPgOrderId();
                        viewModel4.getClass();
                        Intrinsics.checkNotNullParameter(orderId, "orderId");
                        SubscriptionTracker subscriptionTracker4 = viewModel4.getTelemetry();
                        subscriptionTracker4.getClass();
                        TrackingFacade trackingFacade4 = TrackingFacade.INSTANCE;
                        Pair[] pairArr4 = new Pair[2];
                        pairArr4[0] = new Pair<>("Source", subscriptionTracker4.getScreenInfo().getSource());
                        pairArr4[1] = new Pair<>("Subscription ID", orderId);
                        trackingFacade4.trackEvent("Subscription Payment Pending Screen Opened", MapsKt.mapOf(pairArr4), new TrackingOptions(true, false, true, false, true));
                        return;
                    } else {
                        return;
                    }
                } else if (paymentStatus instanceof PaymentStatus.ErrorData) {
                    // Error shows only the error group and hides the progress bar and both content
                    // groups.
                    FragmentCommonPaymentStatusBinding homeScreenBinding22 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding22);
                    Group group11 = homeScreenBinding22.groupError;
                    Intrinsics.checkNotNullExpressionValue(group11, "binding.groupError");
                    group11.setVisibility(View.VISIBLE);
                    FragmentCommonPaymentStatusBinding homeScreenBinding23 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding23);
                    View view16 = homeScreenBinding23.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view16, "binding.progressBar");
                    view16.setVisibility(View.GONE);
                    FragmentCommonPaymentStatusBinding homeScreenBinding24 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding24);
                    Group group12 = homeScreenBinding24.groupFailueContent;
                    Intrinsics.checkNotNullExpressionValue(group12, "binding.groupFailueContent");
                    group12.setVisibility(View.GONE);
                    FragmentCommonPaymentStatusBinding homeScreenBinding25 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding25);
                    Group group13 = homeScreenBinding25.groupSuccessContent;
                    Intrinsics.checkNotNullExpressionValue(group13, "binding.groupSuccessContent");
                    group13.setVisibility(View.GONE);
                    // The error code row is shown with the formatted code only when a code is
                    // present. Otherwise unit stays null and the row is hidden below, so a code
                    // from an earlier error does not linger.
                    Number number2 = ((PaymentStatus.ErrorData) paymentStatus).getErrorCode();
                    String string2 = paymentStatusFragment.getString(R.string.msg_default_error_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_default_error_message)");
                    if (number2 != null) {
                        number2.intValue();
                        FragmentCommonPaymentStatusBinding homeScreenBinding26 = paymentStatusFragment.getBinding();
                        Intrinsics.checkNotNull(homeScreenBinding26);
                        TextView textView3 = homeScreenBinding26.errorLayout.errorCodeText;
                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.errorLayout.textViewErrorCode");
                        textView3.setVisibility(View.VISIBLE);
                        FragmentCommonPaymentStatusBinding homeScreenBinding27 = paymentStatusFragment.getBinding();
                        Intrinsics.checkNotNull(homeScreenBinding27);
                        homeScreenBinding27.errorLayout.errorCodeText.setText(paymentStatusFragment.getString(R.string.msg_error_code, number2));
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        FragmentCommonPaymentStatusBinding homeScreenBinding28 = paymentStatusFragment.getBinding();
                        Intrinsics.checkNotNull(homeScreenBinding28);
                        TextView textView5 = homeScreenBinding28.errorLayout.errorCodeText;
                        Intrinsics.checkNotNullExpressionValue(textView5, "binding.errorLayout.textViewErrorCode");
                        textView5.setVisibility(View.GONE);
                    }
                    FragmentCommonPaymentStatusBinding homeScreenBinding29 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding29);
                    // The message is always the default error text, whatever the code. The retry
                    // button gets a fresh listener on each Error.
                    homeScreenBinding29.errorLayout.errorMessageText.setText(string2);
                    FragmentCommonPaymentStatusBinding homeScreenBinding30 = paymentStatusFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding30);
                    homeScreenBinding30.errorLayout.retryButton.setOnClickListener(new ViewClickListener(paymentStatusFragment, 14));
                    return;
                } else {
                    return;
                }
            default:
                // Any kind outside 0 to 16 ends here and hands the raw Event to the web bridge
                // fragment's navigation handler. The fragment must therefore be a
                // BaseWebBridgeFragment.
                BaseWebBridgeFragment.onNavigateObserved((BaseWebBridgeFragment) fragment, (Event) obj);
                return;
        }
    }
}
