/*
 * Delivers values from many unrelated screens through one Observer type. Each instance keeps an
 * integer kind and the object it acts on, and onChanged switches on that kind to cast both the
 * incoming value and the target to the types that branch expects. Most branches read the target's
 * binding and push state into views through visibility, text, enabled flags or tints. Others
 * unwrap a one-shot Event and turn its payload into navigation, telemetry or a coroutine launched
 * in the owning view model's scope. Instances share no state, and each branch touches only its own
 * target, so the kind given to the constructor must match both the target's class and the emitted
 * value's type.
 */
package app.observers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ListAdapter;

import ui.actionbar.MenuActionView;
import app.deeplink6.Openable;
import bookmark.ui.BookmarkErrorMapper;
import app.categorygrid.CategoryGridFragment2;
import talrovan.LoadErrorMapper;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.support.DeepLinks;
import app.databinding2.ImageCropBinding;
import app.databinding2.ImageViewerBinding;
import app.databinding2.PlanListBinding;
import app.databinding2.SubscriptionBinding;
import app.epaper.listener.EpaperMenuActionListener;
import app.epaper.listener.EpaperMenuViewListener;
import epaper.viewmodel.EpaperDateFtueCoroutine;
import epaper.viewmodel.EpaperUiState;
import epaper.viewmodel.EpaperViewModel;
import epaper.viewmodel.FtueUiState;
import event.Event;
import app.ui.binding7.GpsSelectionBinding;
import app.locationselection.viewmodel.FindValidCityCoroutine2;
import app.locationselection.viewmodel.GpsSelectionViewModel;
import app.locationselection.viewmodel.SaveGpsLocationCoroutine;
import timber.log.Timber;
import app.login.domain.LoginScreenInfo;
import app.ui.binding3.ScrollFormBinding;
import network.ApiClient;
import app.login2.LoginViewModel;
import coroutines.CoroutinesModule;
import media.preview.listeners.MediaPreviewImageUiState;
import app.databinding.HomeScreenBinding;
import app.offer.ui.OfferState;
import app.offer.ui.PaymentState;
import app.paging.adapter.Footer;
import app.paging.adapter.FooterListAdapter;
import app.payment2.RazorpayCheckout;
import app.binding3.ArticleListBinding;
import app.podcast.PodcastFullViewModel;
import app.podcast.PodcastState;
import app.podcast.model.PodcastEpisode;
import profile.ui.FeedbackViewModel;
import app.settings.MainScreenBinding;
import app.network.result.NetworkState;
import app.network.result.Result;
import app.update.ResultUnwrapper;
import app.ui.base.ScreenInfo;
import app.subscription.VideoPromptData;
import tasks.TaggedRunnable;
import app.time.Duration;
import app.time.MonotonicTimeSource;
import app.time.TimeSourceMark;
import app.time.TimeSourceProvider;
import tracking.NavigationHelper;
import tracking.TrackingOptions;
import app.util.AppUtils;
import app.video.VideoViewHolder;
import webbinding.FragmentWebViewBinding;
import app.observers2.BaseWebBridgeFragment;
import app.webview2.WebViewFragment;
import app.webview2.WebViewModel;

import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment;
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;
import com.valbeto.epaper.epapermain.ui.EpaperFragment;
import com.valbeto.epaper.subscription.ui.EpaperDetailSubscriptionIntroFragment;
import com.valbeto.epaper.subscription.ui.EpaperSubscriptionIntroFragment;
import com.valbeto.features.apptheme.font.ui.FontSizeBottomSheetFragment;
import com.valbeto.features.bookmark.ui.BookmarkFragment;
import com.valbeto.features.categorypreference.ui.CategoryPreferenceFragment;
import com.valbeto.features.locationselection.ui.CitySelectionFragment;
import com.valbeto.features.locationselection.ui.GpsSelectionFragment;
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment;
import com.valbeto.features.login.ui.mobile.LoginFragment;
import com.valbeto.features.mediapreview.ui.MediaPreviewImageFragment;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment;
import com.valbeto.features.notificationsettings.ui.view.NotificationSettingsFragment;
import com.valbeto.features.profile.ui.profile.FeedbackFragment;
import com.valbeto.features.profile.ui.profile.ProfileFragment;
import com.valbeto.features.subscription.data.repository.OfferPlan;
import com.valbeto.features.subscription.ui.offer.OfferFragment;
import com.valbeto.features.subscription.ui.paymentOptions.PaymentOptionsFragment;
import com.valbeto.features.videofeed.summary.ui.VideoSummaryFragment;
import com.valbeto.libraries.actions.data.PaymentOptionsDeeplinkData;
import com.valbeto.libraries.actions.data.PaymentStatusDeeplinkData;
import com.valbeto.libraries.actions.data.PgErrorDeeplinkData;
import com.valbeto.libraries.actions.data.PgSuccesDeeplinkData;
import com.valbeto.libraries.actions.data.SubscriptionOrdersDeeplinkData;
import com.valbeto.libraries.actions.data.WebFullDeepLinkData;
import com.valbeto.libraries.geolocation.data.GeoAddress;
import com.valbeto.libraries.geolocation.data.GeoLocationData;
import com.valbeto.podcast.ui.paywall.PaywallBlockerFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.skydoves.balloon.Balloon;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

/**
 * Observer that routes LiveData updates to one of several screens, picked by {@code observerKind}.
 */
public final class TaggedObserver implements Observer {

    /**
     * Chooses the branch in onChanged. Kinds 0 to 24 have their own cases. Every other value,
     * negative or larger, falls into the default branch, which casts the target to
     * PaywallBlockerFragment and the value to Result.
     */
    public final int observerKind;
    /**
     * The screen or view that every branch works on, cast inside onChanged to the class its kind
     * requires. The field is final, so one observer instance always serves the same object.
     */
    public final Object target;

    /**
     * Stores kind and target without checking that they belong together. A mismatched pair shows
     * up only later, as a ClassCastException when the first value arrives.
     */
    public TaggedObserver(Object obj, int i) {
        this.observerKind = i;
        this.target = obj;
    }

    /**
     * Runs at most one branch per emitted value, and every branch ends with its own return.
     * Branches that read a late-initialised field such as a binding, adapter, menu item or view
     * holder throw UninitializedPropertyAccessException or fail a non-null check when that field
     * is unset. This observer must therefore receive values only while the target's views and
     * fields exist.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Assigned only in the profile branch, where it mirrors the emitted hasRead flag.
        boolean read;
        int kind = this.observerKind;
        // Reset to 1 on every call and used only by the notification settings branch, which sets
        // it to 0 when the autostart layout is not visible.
        int visibleFlag = 1;
        switch (kind) {
            // Shows the bitmap to crop and then reveals the crop button with
            // View.VISIBLE, so in this branch the button appears only after an image is in place.
            // An unset binding at either read throws instead of skipping the update.
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                EpaperCropFragment epaperCropFragment = (EpaperCropFragment) this.target;
                int initialState = EpaperCropFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(epaperCropFragment, "this$0");
                ImageCropBinding imageCropBinding = epaperCropFragment.binding;
                // The binding is read again before each use instead of being kept in a local, and
                // each read carries its own uninitialised check.
                if (imageCropBinding != null) {
                    imageCropBinding.cropImageView.setImageBitmap(bitmap);
                    ImageCropBinding imageCropBinding2 = epaperCropFragment.binding;
                    if (imageCropBinding2 != null) {
                        FloatingActionButton floatingActionButton = imageCropBinding2.fab;
                        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.cropFab");
                        floatingActionButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Maps the e-paper detail state onto five views, each set to VISIBLE or GONE:
            // retry layout, message layout, progress bar, and the pager and tab layout, which
            // share showView. For example, a state with showLoading true and showView false shows
            // only the progress bar and hides both the pager and the tabs.
            case 1:
                EpaperUiState epaperUiState = (EpaperUiState) obj;
                EpaperDetailFragment epaperDetailFragment = (EpaperDetailFragment) this.target;
                int defaultPageIndex = EpaperDetailFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(epaperDetailFragment, "this$0");
                ImageViewerBinding imageViewerBinding = epaperDetailFragment.binding;
                if (imageViewerBinding != null) {
                    View root = imageViewerBinding.retryLayout.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.retryLayout.root");
                    root.setVisibility(epaperUiState.getShowRetryLayout() ? View.VISIBLE : View.GONE);
                    ImageViewerBinding imageViewerBinding2 = epaperDetailFragment.binding;
                    if (imageViewerBinding2 != null) {
                        View root2 = imageViewerBinding2.msgLayout.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root2, "binding.msgLayout.root");
                        root2.setVisibility(epaperUiState.getShowMsgLayout() ? View.VISIBLE : View.GONE);
                        ImageViewerBinding imageViewerBinding3 = epaperDetailFragment.binding;
                        if (imageViewerBinding3 != null) {
                            // The message text is written whatever showMsgLayout says, so a hidden
                            // message layout still holds the latest text.
                            imageViewerBinding3.msgLayout.messageView.setText(epaperUiState.getShowMsg());
                            ImageViewerBinding imageViewerBinding4 = epaperDetailFragment.binding;
                            if (imageViewerBinding4 != null) {
                                View view = imageViewerBinding4.progressBar;
                                Intrinsics.checkNotNullExpressionValue(view, "binding.progressBar");
                                view.setVisibility(epaperUiState.getShowLoading() ? View.VISIBLE : View.GONE);
                                ImageViewerBinding imageViewerBinding5 = epaperDetailFragment.binding;
                                if (imageViewerBinding5 != null) {
                                    View view2 = imageViewerBinding5.viewPager;
                                    Intrinsics.checkNotNullExpressionValue(view2, "binding.viewpager");
                                    // The pager and the tab layout are driven by the same showView
                                    // flag, so they are always shown or hidden together.
                                    view2.setVisibility(epaperUiState.getShowView() ? View.VISIBLE : View.GONE);
                                    ImageViewerBinding imageViewerBinding6 = epaperDetailFragment.binding;
                                    if (imageViewerBinding6 != null) {
                                        View view3 = imageViewerBinding6.tabLayout;
                                        Intrinsics.checkNotNullExpressionValue(view3, "binding.tablayout");
                                        view3.setVisibility(epaperUiState.getShowView() ? View.VISIBLE : View.GONE);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Runs a first-use hint step picked by the ordinal of ftueUiState.type. Ordinal 0
            // works on the location menu item and ordinal 1 on the calendar menu item; any other
            // ordinal returns at once. Either step does nothing when its menu item field is null.
            case 2:
                FtueUiState ftueUiState = (FtueUiState) obj;
                EpaperFragment epaperFragment = (EpaperFragment) this.target;
                int defaultFlag = EpaperFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(epaperFragment, "this$0");
                // Branching on the ordinal ties this code to the order in which the enum's
                // constants are declared; reordering them changes which hint runs.
                int ordinal = ftueUiState.getType().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        return;
                    }
                    // Calendar step: a MenuActionView is built around the calendar item, with
                    // clicks routed to EpaperMenuActionListener for the fragment. The view is then
                    // handed to the info balloon when one exists.
                    MenuItem menuItem = epaperFragment.calendarMenuItem;
                    if (menuItem != null) {
                        Context requireContext = epaperFragment.requireContext();
                        MenuActionView menuActionView = new MenuActionView(requireContext);
                        menuActionView.setMenuItem(menuItem);
                        menuActionView.setOnMenuItemClick(new EpaperMenuActionListener(epaperFragment));
                        // When infoBalloon yields null, no balloon call is made, but the date hint
                        // coroutine below is still launched.
                        Balloon value = epaperFragment.infoBalloon.getValue();
                        if (value != null) {
                            value.showAlignBottom(menuActionView, 0, 0);
                        }
                        EpaperViewModel viewModel = epaperFragment.getViewModel();
                        viewModel.getClass();
                        // EpaperDateFtueCoroutine runs in viewModelScope, so it is tied to the
                        // view model's life rather than the fragment view's, and it is cancelled
                        // when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EpaperDateFtueCoroutine(viewModel).invoke(continuation));
                        return;
                    }
                    return;
                }
                // Location step: unlike the calendar step, the action view is not used at once. A
                // TaggedRunnable of kind 5, holding the fragment and the new action view, is
                // posted with a delay.
                MenuItem menuItem2 = epaperFragment.locationMenuItem;
                if (menuItem2 != null) {
                    Context requireContext2 = epaperFragment.requireContext();
                    MenuActionView menuActionView2 = new MenuActionView(requireContext2);
                    menuActionView2.setMenuItem(menuItem2);
                    menuActionView2.setOnMenuItemClick(new EpaperMenuViewListener(epaperFragment));
                    // A fresh Handler is created on every emission. The no-argument constructor
                    // binds it to the calling thread's looper, the main thread for a LiveData
                    // observer. Handler and runnable are both kept on the fragment as handler and
                    // pendingRunnable.
                    epaperFragment.handler = new Handler();
                    Runnable runnable = new TaggedRunnable(5, epaperFragment, menuActionView2);
                    epaperFragment.pendingRunnable = runnable;
                    // The delay is 2000 milliseconds, measured from this emission.
                    epaperFragment.handler.postDelayed(runnable, 2000L);
                    return;
                }
                return;
            // One-shot result for the detail subscription intro. True closes the screen with the
            // result key subscription_detail_intro_open_epaper, and false re-enables the secondary
            // button. A null content means nothing is pending, and the branch does nothing.
            case 3:
                Event event = (Event) obj;
                EpaperDetailSubscriptionIntroFragment epaperDetailSubscriptionIntroFragment = (EpaperDetailSubscriptionIntroFragment) this.target;
                int detailIntroDefault = EpaperDetailSubscriptionIntroFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(epaperDetailSubscriptionIntroFragment, "this$0");
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    if (booleanValue) {
                        epaperDetailSubscriptionIntroFragment.closeWithResult("subscription_detail_intro_open_epaper");
                        return;
                    } else {
                        SubscriptionBinding subscriptionBinding = epaperDetailSubscriptionIntroFragment.binding;
                        // The binding must be non-null here; if the view is already gone, this
                        // check throws instead of skipping.
                        Intrinsics.checkNotNull(subscriptionBinding);
                        subscriptionBinding.secondaryButton.setEnabled(true);
                        return;
                    }
                }
                return;
            // Same rule as the detail intro, for the plan list intro. True closes with
            // subscription_intro_open_epaper, false re-enables the plan list's secondary button,
            // and null content is ignored.
            case 4:
                Event event2 = (Event) obj;
                EpaperSubscriptionIntroFragment epaperSubscriptionIntroFragment = (EpaperSubscriptionIntroFragment) this.target;
                int introUnset = EpaperSubscriptionIntroFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(epaperSubscriptionIntroFragment, "this$0");
                Boolean bool2 = (Boolean) event2.getContentIfNotHandled();
                if (bool2 != null) {
                    boolean booleanValue2 = bool2.booleanValue();
                    if (booleanValue2) {
                        epaperSubscriptionIntroFragment.closeWithResult("subscription_intro_open_epaper");
                        return;
                    } else {
                        app.databinding2.EpaperSubscriptionBinding planListBinding = epaperSubscriptionIntroFragment.getBinding();
                        Intrinsics.checkNotNull(planListBinding);
                        planListBinding.secondaryButton.setEnabled(true);
                        return;
                    }
                }
                return;
            // Checks the font size radio button that matches the emitted integer. 2 checks
            // medium_rb, 3 checks large_rb, and every other value checks default_rb. For example,
            // an emitted 5 or 0 still selects default_rb. A null content leaves all radios as they
            // were.
            case 5:
                Event event3 = (Event) obj;
                // Here the target is a plain View, not a fragment, so this observer must be built
                // with the view that contains the three radio buttons; findViewById searches only
                // beneath it.
                View view = (View) this.target;
                int fontSizeDefault = FontSizeBottomSheetFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "$view");
                Integer num = (Integer) event3.getContentIfNotHandled();
                if (num != null) {
                    int intValue = num.intValue();
                    if (intValue != 2) {
                        if (intValue != 3) {
                            ((RadioButton) view.findViewById(R.id.default_rb)).setChecked(true);
                            return;
                        } else {
                            ((RadioButton) view.findViewById(R.id.large_rb)).setChecked(true);
                            return;
                        }
                    }
                    ((RadioButton) view.findViewById(R.id.medium_rb)).setChecked(true);
                    return;
                }
                return;
            // Passes bookmark paging network state to the header delegate. The state is turned
            // into a footer value through CoroutinesModule.mapError, with a
            // BookmarkErrorMapper bound to the fragment supplying error handling.
            case 6:
                NetworkState networkState = (NetworkState) obj;
                BookmarkFragment bookmarkFragment = (BookmarkFragment) this.target;
                int bookmarkFlag = BookmarkFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                // The log message is concatenated only when Timber.treeCount() is positive, so
                // the string is not built otherwise.
                if (Timber.treeCount() > 0) {
                    Timber.log(Log.VERBOSE, (Throwable) null, "1... repoResult.networkState.collect " + networkState);
                }
                Footer footer = bookmarkFragment.bookmarkHeaderDelegate;
                // With a null delegate the state is dropped, not kept for later; a later emission
                // is needed to update the header.
                if (footer != null) {
                    Intrinsics.checkNotNullExpressionValue(networkState, "it");
                    footer.updateWith(CoroutinesModule.mapError(networkState, new BookmarkErrorMapper(bookmarkFragment)));
                    return;
                }
                return;
            // Category preference results update the footer for every result type first. List
            // contents are replaced only for SuccessAndLoading and Success. Any other Result
            // subtype keeps the list already shown and changes only the footer.
            case 7:
                Result result = (Result) obj;
                CategoryPreferenceFragment categoryPreferenceFragment = (CategoryPreferenceFragment) this.target;
                CategoryPreferenceFragment.Companion companion = CategoryPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(categoryPreferenceFragment, "this$0");
                FooterListAdapter footerListAdapter = categoryPreferenceFragment.cysaTraAdapter;
                // The adapter must be initialised before the first emission; otherwise this throws
                // before the footer or list is touched.
                if (footerListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cysaTraAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // The Result is first reduced to a NetworkState by ResultUnwrapper, then mapped to
                // a footer value with LoadErrorMapper, so footer and list stay driven by the same
                // emission.
                footerListAdapter.updateFooterValue(CoroutinesModule.mapThrowable(ResultUnwrapper.toLoadState(result), new LoadErrorMapper.Impl(categoryPreferenceFragment)::mapError));
                // Both data-carrying results submit their list, so data inside SuccessAndLoading
                // is shown at once instead of waiting for a later Success.
                if (result instanceof Result.SuccessAndLoading) {
                    List loadingData = (List) ((Result.SuccessAndLoading) result).getData();
                    ListAdapter loadingAdapter = categoryPreferenceFragment.cysaTraAdapter;
                    if (loadingAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cysaTraAdapter");
                        throw null;
                    }
                    loadingAdapter.submitList(loadingData);
                    return;
                } else if (result instanceof Result.Success) {
                    List successData = (List) ((Result.Success) result).getData();
                    ListAdapter successAdapter = categoryPreferenceFragment.cysaTraAdapter;
                    if (successAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cysaTraAdapter");
                        throw null;
                    }
                    successAdapter.submitList(successData);
                    return;
                } else {
                    return;
                }
            // Shows an error-coloured Snackbar on the binding's root view, with its text built
            // from msg_city_selection_limit_count and the emitted integer as the only format
            // argument. For example, an emission of 5 replaces the single placeholder with 5.
            case 8:
                Integer num2 = (Integer) obj;
                CitySelectionFragment citySelectionFragment = (CitySelectionFragment) this.target;
                int citySelectionFlag = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                ViewDataBinding viewDataBinding = citySelectionFragment.binding;
                Intrinsics.checkNotNull(viewDataBinding);
                View root3 = viewDataBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root3, "binding.root");
                String string = citySelectionFragment.getString(R.string.msg_city_selection_limit_count);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_city_selection_limit_count)");
                // Arrays.copyOf wraps the one value into the varargs array. String.format here
                // uses the default locale, so number formatting follows the device settings.
                String format = String.format(string, Arrays.copyOf(new Object[]{num2}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                Snackbar snackbar = Snackbar.make(root3, format, Snackbar.LENGTH_LONG);
                Context context = snackbar.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Both colours come from AppUtils.resolveThemeColor against the Context read from
                // the Snackbar. colorError becomes the background tint list, and colorOnError is
                // resolved for the call that follows.
                snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(AppUtils.resolveThemeColor(com.razorpay.R.attr.colorError, context)));
                Context context2 = snackbar.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                snackbar.setTextColor(AppUtils.resolveThemeColor(R.attr.colorOnError, context2));
                snackbar.show();
                return;
            case 9:
                // Handles a GPS lookup result. When the data is null or has no addresses, the
                // loading and location layouts are hidden and the selection layout shown. The
                // screen then navigates back with rajya_selection_skipped, and a
                // location-not-found event is tracked for "Location Selection Screen".
                GeoLocationData geoLocationData = (GeoLocationData) obj;
                GpsSelectionFragment gpsSelectionFragment = (GpsSelectionFragment) this.target;
                GpsSelectionFragment.Companion companion2 = GpsSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(gpsSelectionFragment, "this$0");
                if (Timber.treeCount() > 0) {
                    Timber.log(Log.VERBOSE, (Throwable) null, "Geo : address: " + geoLocationData);
                }
                // The null test comes first so that short-circuit evaluation keeps isEmpty from
                // being called on a null result.
                if (geoLocationData == null || geoLocationData.getAddressList().isEmpty()) {
                    GpsSelectionBinding gpsSelectionBinding = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(gpsSelectionBinding);
                    View view5 = gpsSelectionBinding.layoutGpsLoading;
                    Intrinsics.checkNotNullExpressionValue(view5, "binding.layoutGpsLoading");
                    view5.setVisibility(View.GONE);
                    GpsSelectionBinding gpsSelectionBinding2 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(gpsSelectionBinding2);
                    View view6 = gpsSelectionBinding2.layoutGpsLocation;
                    Intrinsics.checkNotNullExpressionValue(view6, "binding.layoutGpsLocation");
                    view6.setVisibility(View.GONE);
                    GpsSelectionBinding gpsSelectionBinding3 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(gpsSelectionBinding3);
                    View view7 = gpsSelectionBinding3.layoutGpsSelection;
                    Intrinsics.checkNotNullExpressionValue(view7, "binding.layoutGpsSelection");
                    view7.setVisibility(View.VISIBLE);
                    GpsSelectionFragment.navigateBackWithResult(gpsSelectionFragment, "rajya_selection_skipped");
                    gpsSelectionFragment.getViewModel().locationSelectionTelemetry.trackLocationNotFound("Location Selection Screen");
                    return;
                }
                // With at least one address, FindValidCityCoroutine2 is launched with the whole
                // GeoLocationData. The first address is then tracked as fetched, and
                // SaveGpsLocationCoroutine is launched with that same first address. Any further
                // addresses reach only the city coroutine.
                GpsSelectionViewModel viewModel2 = gpsSelectionFragment.getViewModel();
                viewModel2.getClass();
                // launch returns without waiting, so the tracking call and the second launch below
                // run before this coroutine has necessarily finished.
                new FindValidCityCoroutine2(viewModel2, geoLocationData).launch(ViewModelKt.getViewModelScope(viewModel2));
                GpsSelectionViewModel viewModel3 = gpsSelectionFragment.getViewModel();
                // The list was checked non-empty above, so get(0) cannot go out of range here.
                GeoAddress geoAddress = geoLocationData.getAddressList().get(0);
                viewModel3.getClass();
                Intrinsics.checkNotNullParameter(geoAddress, "geoAddress");
                viewModel3.locationSelectionTelemetry.trackLocationFetched(geoAddress, "Location Selection Screen");
                GpsSelectionViewModel viewModel4 = gpsSelectionFragment.getViewModel();
                GeoAddress geoAddress2 = geoLocationData.getAddressList().get(0);
                viewModel4.getClass();
                Intrinsics.checkNotNullParameter(geoAddress2, "addr");
                new SaveGpsLocationCoroutine(viewModel4, geoAddress2).launch(ViewModelKt.getViewModelScope(viewModel4));
                return;
            // Any non-null content shows the Snackbar for the empty list error. The Boolean is
            // read but its value never changes the outcome, so true and false behave the same;
            // only a null content skips the branch.
            case 10:
                Event event4 = (Event) obj;
                RajyaSelectionFragment rajyaSelectionFragment = (RajyaSelectionFragment) this.target;
                RajyaSelectionFragment.Companion companion3 = RajyaSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(rajyaSelectionFragment, "this$0");
                Boolean bool3 = (Boolean) event4.getContentIfNotHandled();
                if (bool3 != null) {
                    bool3.booleanValue();
                    String message = rajyaSelectionFragment.requireContext().getString(R.string.error_msg_empty_rajya_list);
                    Intrinsics.checkNotNullExpressionValue(message, "requireContext().getStri…ror_msg_empty_rajya_list)");
                    ViewDataBinding viewDataBinding2 = rajyaSelectionFragment.getBinding();
                    Intrinsics.checkNotNull(viewDataBinding2);
                    View root4 = viewDataBinding2.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root4, "binding.root");
                    // Styled exactly like the city limit Snackbar: colorError tint on the
                    // background and colorOnError resolved from the Snackbar's Context.
                    Snackbar rajyaSnackbar = Snackbar.make(root4, message, Snackbar.LENGTH_LONG);
                    Context context3 = rajyaSnackbar.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    rajyaSnackbar.getView().setBackgroundTintList(ColorStateList.valueOf(AppUtils.resolveThemeColor(com.razorpay.R.attr.colorError, context3)));
                    Context context4 = rajyaSnackbar.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "context");
                    rajyaSnackbar.setTextColor(AppUtils.resolveThemeColor(R.attr.colorOnError, context4));
                    rajyaSnackbar.show();
                    return;
                }
                return;
            // Phone number state. The primary button's enabled flag follows the emitted Boolean,
            // and only a true value records the "Login Flow: Phone Number Entered" event. So each
            // true emission records one event, and a false emission disables the button without
            // tracking anything.
            case 11:
                Event event5 = (Event) obj;
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Boolean bool4 = (Boolean) event5.getContentIfNotHandled();
                if (bool4 != null) {
                    boolean booleanValue3 = bool4.booleanValue();
                    ScrollFormBinding scrollFormBinding = loginFragment.getBinding();
                    Intrinsics.checkNotNull(scrollFormBinding);
                    scrollFormBinding.button1.setEnabled(booleanValue3);
                    if (booleanValue3) {
                        LoginViewModel loginViewModel = loginFragment.getViewModel();
                        String countryCode = loginFragment.getCountryCode();
                        String inputMethod = loginFragment.inputMethod;
                        loginViewModel.getClass();
                        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                        Intrinsics.checkNotNullParameter(inputMethod, "inputMethod");
                        ApiClient loginTelemetry = loginViewModel.getTelemetry();
                        loginTelemetry.getClass();
                        // The event carries five fixed properties: current screen and section from
                        // the telemetry's screen info, the login source, and the country calling
                        // code and input method taken from the fragment. A null country code or
                        // input method throws in the checks above before anything is tracked.
                        Pair[] pairs = new Pair[5];
                        LoginScreenInfo loginScreenInfo = loginTelemetry.getClient();
                        ScreenInfo screenInfo = loginScreenInfo.getScreenInfo();
                        pairs[0] = new Pair<>("Source", screenInfo.current);
                        pairs[1] = new Pair<>("Source Section", screenInfo.section);
                        pairs[2] = new Pair<>("Login Source", loginScreenInfo.getLoginSource());
                        pairs[3] = new Pair<>("Country Calling Code", countryCode);
                        pairs[4] = new Pair<>("Input Method", inputMethod);
                        TrackingOptions config = loginTelemetry.getConfig();
                        loginTelemetry.trackEvent("Login Flow: Phone Number Entered", MapsKt.mapOf(pairs), null, null,
                                config.copy(false, true, config.getMixpanel(), config.getBranch(), config.getCleverTap()));
                        return;
                    }
                    return;
                }
                return;
            // Swaps the share item's action view. While showShareProgress is true, the item shows
            // the fragment's loading ProgressBar. Otherwise the action view is set to null, which
            // returns the item to its plain menu presentation. An unset shareMenuItem throws on
            // either path.
            case 12:
                MediaPreviewImageUiState mediaPreviewImageUiState = (MediaPreviewImageUiState) obj;
                MediaPreviewImageFragment mediaPreviewImageFragment = (MediaPreviewImageFragment) this.target;
                Intrinsics.checkNotNullParameter(mediaPreviewImageFragment, "this$0");
                if (mediaPreviewImageUiState.getShowShareProgress()) {
                    MenuItem menuItem3 = mediaPreviewImageFragment.shareMenuItem;
                    if (menuItem3 != null) {
                        menuItem3.setActionView(mediaPreviewImageFragment.getLoadingProgressBar());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("shareMenuItem");
                        throw null;
                    }
                }
                MenuItem menuItem4 = mediaPreviewImageFragment.shareMenuItem;
                if (menuItem4 != null) {
                    menuItem4.setActionView((View) null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("shareMenuItem");
                    throw null;
                }
            // All handling of detail events is in NewsDetailFragment.onDetailEvent; this branch
            // only casts the target and the value.
            case 13:
                NewsDetailFragment.onDetailEvent((NewsDetailFragment) this.target, (Event) obj);
                return;
            // Forwards the category page event to NewsFeedTabItemFragment.handleCategoryPageOpened
            // without looking at its content.
            case 14:
                NewsFeedTabItemFragment.handleCategoryPageOpened((NewsFeedTabItemFragment) this.target, (Event) obj);
                return;
            // The integer is passed as-is to the host fragment's profile menu hint step handler.
            case 15:
                NewsFeedViewPagerHostFragment.onProfileMenuFtueStep((NewsFeedViewPagerHostFragment) this.target, (Integer) obj);
                return;
            // The nudge layout's visibility follows the emitted Boolean. The autostart layout is
            // hidden only when the nudge is being shown and autostart is currently visible. For
            // example, autostart visible with show true keeps visibleFlag at 1 and hides
            // autostart. Autostart already gone with show true sets visibleFlag to 0 and changes
            // nothing more. A false emission hides the nudge but never shows autostart again.
            case 16:
                Boolean show = (Boolean) obj;
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                databinding.FragmentNotificationSettingsBinding homeScreenBinding = notificationSettingsFragment.getBinding();
                Intrinsics.checkNotNull(homeScreenBinding);
                View view8 = homeScreenBinding.notificationPermissionNudgeLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(view8, "binding.notificationPermissionNudgeLayout.root");
                // A null Boolean fails this check and throws, so the observed source must not emit
                // null.
                Intrinsics.checkNotNullExpressionValue(show, "it");
                view8.setVisibility(show.booleanValue() ? View.VISIBLE : View.GONE);
                databinding.FragmentNotificationSettingsBinding homeScreenBinding2 = notificationSettingsFragment.getBinding();
                Intrinsics.checkNotNull(homeScreenBinding2);
                View view9 = homeScreenBinding2.autostartLayout;
                Intrinsics.checkNotNullExpressionValue(view9, "binding.autostartEnableLayout");
                if (view9.getVisibility() != 0) {
                    visibleFlag = 0;
                }
                if (visibleFlag != 0 && show.booleanValue()) {
                    databinding.FragmentNotificationSettingsBinding homeScreenBinding3 = notificationSettingsFragment.getBinding();
                    Intrinsics.checkNotNull(homeScreenBinding3);
                    View view10 = homeScreenBinding3.autostartLayout;
                    Intrinsics.checkNotNullExpressionValue(view10, "binding.autostartEnableLayout");
                    view10.setVisibility(View.GONE);
                    return;
                }
                return;
            // Feedback submission. A null Event and a null content are both ignored. A non-null
            // string is tracked under "News" only when profileSettingHelper accepts it as valid
            // feedback. The feedback text itself is not passed to the tracking call.
            case 17:
                Event event6 = (Event) obj;
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                int feedbackDefault = FeedbackFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                if (event6 != null) {
                    String feedback = (String) event6.getContentIfNotHandled();
                    if (feedback != null) {
                        FeedbackViewModel viewModel5 = feedbackFragment.getViewModel();
                        viewModel5.getClass();
                        if (viewModel5.profileSettingHelper.sendNewsFeedback(feedback)) {
                            viewModel5.profileTelemetry.trackFeedbackShared("News");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Tints the bookmark item's indicator. True resolves colorOnPrimaryTwo and false
            // resolves colorError from the current theme, and the result is applied as a
            // background tint list. A null hasRead fails the check below.
            case 18:
                Boolean hasRead = (Boolean) obj;
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion4 = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(hasRead, "hasRead");
                if (hasRead.booleanValue()) {
                    read = true;
                } else {
                    read = false;
                }
                int tintAttr = read ? R.attr.colorOnPrimaryTwo : com.razorpay.R.attr.colorError;
                MainScreenBinding mainScreenBinding = profileFragment.binding;
                if (mainScreenBinding != null) {
                    View view11 = mainScreenBinding.bookmarkItem.indicator;
                    Context requireContext3 = profileFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    view11.setBackgroundTintList(ColorStateList.valueOf(AppUtils.resolveThemeColor(tintAttr, requireContext3)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Routes one-shot payment states. CreateOrder opens checkout and records it.
            // PaymentSuccess, PaymentFailure and PendingOrder each open a payment status deep
            // link. TermsAndCondition and Faq open a full web page, RetryPayment opens
            // subscription orders, and Dismissed opens payment options. Any other state, or no
            // pending content, does nothing.
            case 19:
                Event event7 = (Event) obj;
                OfferFragment offerFragment = (OfferFragment) this.target;
                Intrinsics.checkNotNullParameter(offerFragment, "this$0");
                PaymentState paymentState = (PaymentState) event7.getContentIfNotHandled();
                if (paymentState == null) {
                    return;
                }
                if (paymentState instanceof PaymentState.CreateOrder) {
                    JsonObject jsonObject = ((PaymentState.CreateOrder) paymentState).getPgPayload();
                    // A CreateOrder without a payload is ignored, and no checkout is opened or
                    // tracked.
                    if (jsonObject != null) {
                        // An unset eventTracker (the payment manager) throws here, before checkout
                        // opens, so it must be initialised earlier in the fragment's life.
                        if (offerFragment.eventTracker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("eventTracker");
                            throw null;
                        }
                        FragmentActivity requireActivity = offerFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // The gateway payload is handed over as its JSON text. Content id and
                        // source from the fragment's deep link data are then recorded as checkout
                        // opened.
                        RazorpayCheckout.openCheckout(requireActivity, jsonObject.toString());
                        offerFragment.getViewModel().trackPaymentScreenOpened(offerFragment.getDeepLinkData().getContentId(), offerFragment.getDeepLinkData().getSource());
                        return;
                    }
                    return;
                } else if (paymentState instanceof PaymentState.PaymentSuccess) {
                    // A success needs the order id stored on the view model; if it is null, the
                    // success is dropped and no status screen opens. The stored id is what the
                    // status link carries, while the gateway's own order id travels separately
                    // inside PgSuccesDeeplinkData.
                    String offerOrderId = offerFragment.getViewModel().getPendingOrderId();
                    if (offerOrderId != null) {
                        String source = offerFragment.getDeepLinkData().getSource();
                        OfferPlan value2 = offerFragment.getViewModel().getSelectedPlanLive().getValue();
                        String durationText;
                        // Plan fields fall back to the literal NA when no plan is selected or the
                        // field is null. For example, a selected plan with durationText null and
                        // finalPrice set sends NA together with that price.
                        if (value2 == null || (durationText = value2.getDurationText()) == null) {
                            durationText = "NA";
                        }
                        OfferPlan value3 = offerFragment.getViewModel().getSelectedPlanLive().getValue();
                        String finalPrice;
                        if (value3 == null || (finalPrice = value3.getFinalPrice()) == null) {
                            finalPrice = "NA";
                        }
                        PaymentState.PaymentSuccess paymentSuccess = (PaymentState.PaymentSuccess) paymentState;
                        String paymentId = paymentSuccess.getPaymentData().getPaymentId();
                        Intrinsics.checkNotNullExpressionValue(paymentId, "result.paymentData.paymentId");
                        String orderId = paymentSuccess.getPaymentData().getOrderId();
                        Intrinsics.checkNotNullExpressionValue(orderId, "result.paymentData.orderId");
                        String signature = paymentSuccess.getPaymentData().getSignature();
                        Intrinsics.checkNotNullExpressionValue(signature, "result.paymentData.signature");
                        // Payment id, order id and signature from the gateway response are each
                        // checked non-null; a missing one throws instead of opening the status
                        // screen.
                        PgSuccesDeeplinkData pgSuccesDeeplinkData = new PgSuccesDeeplinkData(paymentId, orderId, signature);
                        // Status SUCCESS is sent with the success data filled and the error data
                        // left null.
                        PaymentStatusDeeplinkData paymentStatusDeeplinkData = new PaymentStatusDeeplinkData(source, offerOrderId, "SUCCESS", durationText, finalPrice, null, pgSuccesDeeplinkData);
                        Openable.DeepLinkOpenable toDeepLinkAction = DeepLinks.toDeepLinkAction(paymentStatusDeeplinkData);
                        Context requireContext4 = offerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                        // The status link is turned into a DeepLinkAction.Openable through
                        // AppBridge and opened with the fragment's Context. The same pattern is
                        // used by every navigating branch below.
                        NavigationHelper.open(toDeepLinkAction, requireContext4, null, 6);
                        return;
                    }
                    return;
                } else if (paymentState instanceof PaymentState.PaymentFailure) {
                    String failedOrderId = offerFragment.getViewModel().getPendingOrderId();
                    if (failedOrderId != null) {
                        String failedSource = offerFragment.getDeepLinkData().getSource();
                        OfferPlan value4 = offerFragment.getViewModel().getSelectedPlanLive().getValue();
                        String durationText2;
                        if (value4 == null || (durationText2 = value4.getDurationText()) == null) {
                            durationText2 = "NA";
                        }
                        OfferPlan value5 = offerFragment.getViewModel().getSelectedPlanLive().getValue();
                        String finalPrice2;
                        if (value5 == null || (finalPrice2 = value5.getFinalPrice()) == null) {
                            finalPrice2 = "NA";
                        }
                        PgErrorDeeplinkData pgErrorDeeplinkData = new PgErrorDeeplinkData(((PaymentState.PaymentFailure) paymentState).getPgPayload());
                        PaymentStatusDeeplinkData paymentStatusDeeplinkData2 = new PaymentStatusDeeplinkData(failedSource, failedOrderId, "FAILED", durationText2, finalPrice2, pgErrorDeeplinkData, null);
                        Openable.DeepLinkOpenable toDeepLinkAction2 = DeepLinks.toDeepLinkAction(paymentStatusDeeplinkData2);
                        Context requireContext5 = offerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                        NavigationHelper.open(toDeepLinkAction2, requireContext5, null, 6);
                        return;
                    }
                    return;
                } else if (paymentState instanceof PaymentState.TermsAndCondition) {
                    String url = ((PaymentState.TermsAndCondition) paymentState).getUrl();
                    String termsSource = offerFragment.getDeepLinkData().getSource();
                    Openable.DeepLinkOpenable toDeepLinkAction3 = DeepLinks.toDeepLinkAction(new WebFullDeepLinkData(url, termsSource));
                    Context requireContext6 = offerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                    NavigationHelper.open(toDeepLinkAction3, requireContext6, null, 6);
                    return;
                } else if (paymentState instanceof PaymentState.FAQ) {
                    String url2 = ((PaymentState.FAQ) paymentState).getUrl();
                    String faqSource = offerFragment.getDeepLinkData().getSource();
                    Openable.DeepLinkOpenable toDeepLinkAction4 = DeepLinks.toDeepLinkAction(new WebFullDeepLinkData(url2, faqSource));
                    Context requireContext7 = offerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                    NavigationHelper.open(toDeepLinkAction4, requireContext7, null, 6);
                    return;
                } else if (paymentState instanceof PaymentState.RetryPayment) {
                    String retrySource = offerFragment.getDeepLinkData().getSource();
                    SubscriptionOrdersDeeplinkData subscriptionOrdersDeeplinkData = new SubscriptionOrdersDeeplinkData(retrySource);
                    Openable.DeepLinkOpenable toDeepLinkAction5 = DeepLinks.toDeepLinkAction(subscriptionOrdersDeeplinkData);
                    Context requireContext8 = offerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext()");
                    NavigationHelper.open(toDeepLinkAction5, requireContext8, null, 6);
                    return;
                } else if (paymentState instanceof PaymentState.Dismissed) {
                    String dismissedSource = offerFragment.getDeepLinkData().getSource();
                    String contentId = offerFragment.getDeepLinkData().getContentId();
                    PaymentOptionsDeeplinkData paymentOptionsDeeplinkData = new PaymentOptionsDeeplinkData(dismissedSource, contentId);
                    Openable.DeepLinkOpenable toDeepLinkAction6 = DeepLinks.toDeepLinkAction(paymentOptionsDeeplinkData);
                    Context requireContext9 = offerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext()");
                    NavigationHelper.open(toDeepLinkAction6, requireContext9, null, 6);
                    return;
                } else if (!(paymentState instanceof PaymentState.PendingOrder)) {
                    return;
                } else {
                    String pendingSource = offerFragment.getDeepLinkData().getSource();
                    String pendingOrderId = ((PaymentState.PendingOrder) paymentState).getOrderId();
                    OfferPlan value6 = offerFragment.getViewModel().getSelectedPlanLive().getValue();
                    String durationText3;
                    if (value6 == null || (durationText3 = value6.getDurationText()) == null) {
                        durationText3 = "NA";
                    }
                    OfferPlan value7 = offerFragment.getViewModel().getSelectedPlanLive().getValue();
                    String finalPrice3;
                    if (value7 == null || (finalPrice3 = value7.getFinalPrice()) == null) {
                        finalPrice3 = "NA";
                    }
                    PaymentStatusDeeplinkData paymentStatusDeeplinkData3 = new PaymentStatusDeeplinkData(pendingSource, pendingOrderId, "NA", durationText3, finalPrice3, null, null);
                    Openable.DeepLinkOpenable toDeepLinkAction7 = DeepLinks.toDeepLinkAction(paymentStatusDeeplinkData3);
                    Context requireContext10 = offerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext()");
                    NavigationHelper.open(toDeepLinkAction7, requireContext10, null, 6);
                    return;
                }
            // Order creation progress on the payment options screen. Initial shows the progress
            // bar. CreateOrderSuccess hides it and shows the state's msg as a toast only when
            // status is false. CreateOrderError hides it and shows the default error string. So a
            // successful order with status true just hides the progress bar, and any other
            // OfferState changes nothing.
            case 20:
                Event event8 = (Event) obj;
                PaymentOptionsFragment paymentOptionsFragment = (PaymentOptionsFragment) this.target;
                int paymentOptionsNone = PaymentOptionsFragment.NONE;
                Intrinsics.checkNotNullParameter(paymentOptionsFragment, "this$0");
                OfferState offerState = (OfferState) event8.getContentIfNotHandled();
                if (offerState == null) {
                    return;
                }
                if (offerState instanceof OfferState.Initial) {
                    ArticleListBinding articleListBinding = paymentOptionsFragment.getBinding();
                    Intrinsics.checkNotNull(articleListBinding);
                    View view12 = articleListBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view12, "binding.progressBar");
                    view12.setVisibility(View.VISIBLE);
                    return;
                } else if (offerState instanceof OfferState.CreateOrderSuccess) {
                    ArticleListBinding articleListBinding2 = paymentOptionsFragment.getBinding();
                    Intrinsics.checkNotNull(articleListBinding2);
                    View view13 = articleListBinding2.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view13, "binding.progressBar");
                    view13.setVisibility(View.GONE);
                    OfferState.CreateOrderSuccess createOrderSuccess = (OfferState.CreateOrderSuccess) offerState;
                    if (!createOrderSuccess.getStatus()) {
                        Toast.makeText(paymentOptionsFragment.requireContext(), createOrderSuccess.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                } else if (offerState instanceof OfferState.CreateOrderError) {
                    ArticleListBinding articleListBinding3 = paymentOptionsFragment.getBinding();
                    Intrinsics.checkNotNull(articleListBinding3);
                    View view14 = articleListBinding3.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view14, "binding.progressBar");
                    view14.setVisibility(View.GONE);
                    CharSequence text = paymentOptionsFragment.requireContext().getResources().getText(R.string.msg_default_error_message);
                    Intrinsics.checkNotNullExpressionValue(text, "requireContext().resourc…sg_default_error_message)");
                    Toast.makeText(paymentOptionsFragment.requireContext(), text, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
            // A premium prompt event carries a Pair. Its numeric first element is read and
            // discarded, and only the VideoPromptData second element reaches the video view
            // holder. An unset videoViewHolder throws, and a null content does nothing.
            case 21:
                Event event9 = (Event) obj;
                VideoSummaryFragment videoSummaryFragment = (VideoSummaryFragment) this.target;
                int videoSummaryIndex = VideoSummaryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoSummaryFragment, "this$0");
                Pair pair = (Pair) event9.getContentIfNotHandled();
                if (pair != null) {
                    ((Number) pair.getFirst()).intValue();
                    VideoPromptData videoPromptData = (VideoPromptData) pair.getSecond();
                    VideoViewHolder videoViewHolder = videoSummaryFragment.videoViewHolder;
                    if (videoViewHolder != null) {
                        videoViewHolder.showPremiumSubscription(videoPromptData);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoViewHolder");
                        throw null;
                    }
                }
                return;
            // Navigation events are handled entirely by CategoryGridFragment2.onNavigationEvent.
            case 22:
                CategoryGridFragment2.onNavigationEvent((CategoryGridFragment2) this.target, (Event) obj);
                return;
            // Full-web open requests go to BaseWebBridgeFragment.onOpenFullWebObserved with the
            // Event still unread, so that method decides whether to consume it.
            case 23:
                BaseWebBridgeFragment.onOpenFullWebObserved((BaseWebBridgeFragment) this.target, (Event) obj);
                return;
            // Reload request. Any non-null Unit content reloads the web view, then stores a new
            // lastRefreshMark on the view model. A null content leaves both the page and the mark
            // untouched.
            case 24:
                Event event10 = (Event) obj;
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                Intrinsics.checkNotNullParameter(webViewFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(event10, "it");
                if (((Unit) event10.getContentIfNotHandled()) != null) {
                    // Reloads the page and remembers when, on the monotonic clock (the fragment's reload).
                    webViewFragment.reload();
                    return;
                }
                return;
            // The default branch serves the paywall blocker and every kind not matched above. When
            // the Result's data equals Boolean.TRUE, the blocker navigates up, and if the podcast
            // view model still holds a current episode, a PlayPodcast state with it is set. False,
            // null or missing data leaves the paywall in place.
            default:
                Result result2 = (Result) obj;
                PaywallBlockerFragment paywallBlockerFragment = (PaywallBlockerFragment) this.target;
                int paywallFlags = PaywallBlockerFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(paywallBlockerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result2, "it");
                if (Intrinsics.areEqual(ResultUnwrapper.getDataOrNull(result2), Boolean.TRUE)) {
                    // Navigation up happens before the play state is set. Both use the same
                    // emission, so a TRUE result always pops the blocker even when no episode is
                    // held.
                    FragmentKt.findNavController(paywallBlockerFragment).navigateUp();
                    PodcastFullViewModel viewModel6 = paywallBlockerFragment.getPaywallViewModel();
                    PodcastEpisode episode = viewModel6.getCurrentPodcast();
                    if (episode != null) {
                        viewModel6.getMutableUiState().setValue(new PodcastState.PlayPodcast(episode));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
