/*
 * Routes LiveData emissions to one of twenty-one screens through a single Observer class. The
 * constructor stores a target object and an integer kind. onChanged then switches on kind, casts
 * both the target and the emitted value to that screen's types, and updates its views, navigation
 * or telemetry. Kinds 0 to 19 each have their own branch, and every other kind takes the default
 * branch, which treats the target as a BaseWebBridgeFragment. Only the code that builds each
 * dispatcher keeps kind, target type and value type in step; a mismatch surfaces as a
 * ClassCastException on the first emission. Most branches read view bindings or fields that throw
 * when uninitialized, so emissions must arrive while the target's views exist.
 */
package app.observers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import app.categorygrid.CategoryGridFragment2;
import kotlin.collections.MapsKt;
import deeplink3.BaseDeepLinkActivity;
import deeplink3.DeepLinkResolveViewModel;
import app.deeplink6.DeepLinkUtils;
import app.deeplink6.Openable;
import errors.ErrorMessageProvider2;
import event.Event;
import mediabinding.ImagePagerBinding;
import media.preview.listeners.FullImageGalleryUiState;
import media.preview.listeners.SelectionChangeUiState;
import app.ui.binding5.ActionButtonsBinding;
import retrofit2.HttpException;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding7.CityListBinding;
import timber.log.Timber;
import app.ui.binding3.ScrollFormBinding;
import app.login.domain.LoginScreenInfo;
import app.login2.LoginFragmentDirections;
import app.login2.LoginViewModel;
import network.ApiClient;
import cyvonia.ui.NotificationNewsFeedFragment;
import app.ui.bindings.ListLayoutBinding;
import notificationsettings.viewmodel.NotificationSettingsViewModel;
import app.databinding.HomeScreenBinding;
import profile.ui.FeedbackViewModel;
import app.network.result.Result;
import app.ui.base.ScreenInfo;
import app.bundle.DefaultSerialFormat;
import app.databinding2.PlanListBinding;
import app.databinding2.SubscriptionBinding;
import subscription2.SubscriptionIntroData;
import subscription2.SubscriptionIntroUiState;
import app.di.service.SubscriptionTracker;
import kotlin.text.StringsKt;
import tracking.NavigationHelper;
import tracking.TrackingOptions;
import kotlin.Pair;
import app.videofeed2.VideoFeedItem;
import ui.binding.FabViewPagerBinding;
import app.video.VideoViewHolder;
import app.subscription.VideoPromptData;
import app.subscription.VideoSubscriptionStatusData;
import videosummary.VideoSummaryViewModel;
import app.observers2.BaseWebBridgeFragment;

import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;
import com.valbeto.epaper.subscription.ui.EpaperDetailSubscriptionIntroFragment;
import com.valbeto.epaper.subscription.ui.EpaperSubscriptionIntroFragment;
import com.valbeto.features.bookmark.ui.BookmarkFragment;
import com.valbeto.features.gdprconsent.ui.GdprConsentFragment;
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment;
import com.valbeto.features.login.ui.mobile.LoginFragment;
import com.valbeto.features.mediapreview.ui.FullImageGalleryFragment;
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment;
import com.valbeto.features.notificationsettings.ui.view.NotificationSettingsFragment;
import com.valbeto.features.profile.ui.profile.FeedbackFragment;
import com.valbeto.features.rewardsreferral.ui.ReferralLoginFlowControllerFragment;
import com.valbeto.features.subscription.ui.SubscriptionStatusFragment;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;
import com.valbeto.features.videofeed.summary.ui.VideoSummaryFragment;
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared LiveData observer; {@code kind} selects which screen's handler receives the value.
 */
public final class ObserverDispatcher implements Observer {
    /**
     * Picks the branch in onChanged. Values 0 through 19 have dedicated cases, and anything else,
     * including negative numbers, runs the web-bridge default.
     */
    public final int kind;
    /**
     * The screen the update is applied to. Its runtime class must match the cast made by the
     * branch for kind, or onChanged throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without checking that kind and target belong together; the first cast in
     * onChanged is the only check.
     */
    public ObserverDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Exactly one branch runs per emission and each returns on its own. Branches differ in how
     * they treat a null value: some return early, and others would fail on unboxing or a
     * null-parameter check.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // z starts true and z2 false, and several branches reuse them as scratch flags. A branch
        // flips a flag only in the condition that differs from its starting value, so these
        // initial values are part of each branch's logic.
        boolean z = true;
        boolean z2 = false;
        // Stays null unless case 17 has a date to format, so the tracker receives null for the
        // time when the deep link carries none.
        String format = null;
        switch (i) {
            // Only a non-null string overwrites the date; a null emission keeps the previous
            // date.
            case 0:
                EpaperDetailFragment epaperDetailFragment = (EpaperDetailFragment) obj2;
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(epaperDetailFragment, "this$0");
                if (it != null) {
                    epaperDetailFragment.date = it;
                    return;
                }
                return;
            case 1:
                // The value is the connectivity flag. It is stored in isFirstLoad before any view
                // work, so the field is updated even when the view changes below are skipped.
                EpaperImagePagerFragment epaperImagePagerFragment = (EpaperImagePagerFragment) obj2;
                Boolean connected = (Boolean) obj;
                EpaperImagePagerFragment.Companion companion = EpaperImagePagerFragment.Companion;
                Intrinsics.checkNotNullParameter(epaperImagePagerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(connected, "connected");
                epaperImagePagerFragment.setFirstLoad(connected);
                // Views are touched only when retainLoadState is false and the fragment is still
                // attached (getContext non-null); otherwise the observer just records the flag.
                if (!epaperImagePagerFragment.getRetainLoadState() && epaperImagePagerFragment.getContext() != null) {
                    // progressLayout, progressBar and msgTextView each throw if read before they
                    // are assigned, so this path requires the fragment's views to be set up.
                    View view = epaperImagePagerFragment.progressLayout;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressLayout");
                        throw null;
                    }
                    view.setVisibility(View.VISIBLE);
                    // Offline: hide the spinner and show the wait-for-internet text, while the
                    // surrounding progress layout stays visible.
                    if (!connected.booleanValue()) {
                        View view2 = epaperImagePagerFragment.progressBar;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                        view2.setVisibility(View.GONE);
                        TextView textView = epaperImagePagerFragment.msgTextView;
                        if (textView != null) {
                            textView.setText(epaperImagePagerFragment.getString(R.string.label_wait_for_internet_msg));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("msgTextView");
                            throw null;
                        }
                    } else {
                        View view3 = epaperImagePagerFragment.progressBar;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                        // z keeps its initial true only when the spinner is already VISIBLE. A
                        // repeated true emission therefore leaves the current text alone instead
                        // of resetting it.
                        if (view3.getVisibility() != 0) {
                            z = false;
                        }
                        // The spinner was GONE or INVISIBLE, for example after an offline
                        // emission, so it is shown again and the text switches to downloading.
                        if (!z) {
                            View view4 = epaperImagePagerFragment.progressBar;
                            if (view4 != null) {
                                view4.setVisibility(View.VISIBLE);
                                TextView textView2 = epaperImagePagerFragment.msgTextView;
                                if (textView2 != null) {
                                    textView2.setText(epaperImagePagerFragment.getString(R.string.label_downloading));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("msgTextView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 2:
                // Mirrors the subscription intro state onto the detail screen's layout. The three
                // visibility flags are applied independently, so a state with several flags set
                // shows several layers at once.
                EpaperDetailSubscriptionIntroFragment epaperDetailSubscriptionIntroFragment = (EpaperDetailSubscriptionIntroFragment) obj2;
                SubscriptionIntroUiState subscriptionIntroUiState = (SubscriptionIntroUiState) obj;
                int i3 = EpaperDetailSubscriptionIntroFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(epaperDetailSubscriptionIntroFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscriptionIntroUiState, "it");
                SubscriptionBinding subscriptionBinding = epaperDetailSubscriptionIntroFragment.binding;
                // The binding must be non-null here, so this observer may only receive values
                // while the fragment's view exists.
                Intrinsics.checkNotNull(subscriptionBinding);
                View view5 = subscriptionBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(view5, "binding.progressBar");
                view5.setVisibility(subscriptionIntroUiState.getShowLoading() ? View.VISIBLE : View.GONE);
                View view6 = subscriptionBinding.btnRetry;
                Intrinsics.checkNotNullExpressionValue(view6, "binding.btnRetry");
                view6.setVisibility(subscriptionIntroUiState.getShowRetryLayout() ? View.VISIBLE : View.GONE);
                View view7 = subscriptionBinding.subscriptionLayout;
                Intrinsics.checkNotNullExpressionValue(view7, "binding.subscriptionLayout");
                view7.setVisibility(subscriptionIntroUiState.getShowData() ? View.VISIBLE : View.GONE);
                // Each text is set only when both data and that field are non-null. A null field
                // leaves the view's existing text in place rather than clearing it.
                SubscriptionIntroData subscriptionIntroData = subscriptionIntroUiState.getData();
                if (subscriptionIntroData != null) {
                    String header = subscriptionIntroData.getHeader();
                    if (header != null) {
                        subscriptionBinding.messageView.setText(header);
                    }
                }
                SubscriptionIntroData subscriptionIntroData2 = subscriptionIntroUiState.getData();
                if (subscriptionIntroData2 != null) {
                    String premiumText = subscriptionIntroData2.getPremiumText();
                    if (premiumText != null) {
                        subscriptionBinding.primaryButton.setText(premiumText);
                    }
                }
                SubscriptionIntroData subscriptionIntroData3 = subscriptionIntroUiState.getData();
                if (subscriptionIntroData3 != null) {
                    String trialText = subscriptionIntroData3.getTrialText();
                    if (trialText != null) {
                        subscriptionBinding.secondaryButton.setText(trialText);
                    }
                }
                return;
            case 3:
                // Same mapping as case 2, applied to the plan-list layout of the non-detail intro
                // screen. The two branches match line for line, differing only in binding type.
                EpaperSubscriptionIntroFragment epaperSubscriptionIntroFragment = (EpaperSubscriptionIntroFragment) obj2;
                SubscriptionIntroUiState subscriptionIntroUiState2 = (SubscriptionIntroUiState) obj;
                Intrinsics.checkNotNullParameter(epaperSubscriptionIntroFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscriptionIntroUiState2, "it");
                PlanListBinding planListBinding = epaperSubscriptionIntroFragment.getBinding();
                Intrinsics.checkNotNull(planListBinding);
                View view8 = planListBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(view8, "binding.progressBar");
                view8.setVisibility(subscriptionIntroUiState2.getShowLoading() ? View.VISIBLE : View.GONE);
                View view9 = planListBinding.btnRetry;
                Intrinsics.checkNotNullExpressionValue(view9, "binding.btnRetry");
                view9.setVisibility(subscriptionIntroUiState2.getShowRetryLayout() ? View.VISIBLE : View.GONE);
                View view10 = planListBinding.subscriptionLayout;
                Intrinsics.checkNotNullExpressionValue(view10, "binding.subscriptionLayout");
                view10.setVisibility(subscriptionIntroUiState2.getShowData() ? View.VISIBLE : View.GONE);
                SubscriptionIntroData subscriptionIntroData4 = subscriptionIntroUiState2.getData();
                if (subscriptionIntroData4 != null) {
                    String header = subscriptionIntroData4.getHeader();
                    if (header != null) {
                        planListBinding.messageView.setText(header);
                    }
                }
                SubscriptionIntroData subscriptionIntroData5 = subscriptionIntroUiState2.getData();
                if (subscriptionIntroData5 != null) {
                    String premiumText = subscriptionIntroData5.getPremiumText();
                    if (premiumText != null) {
                        planListBinding.primaryButton.setText(premiumText);
                    }
                }
                SubscriptionIntroData subscriptionIntroData6 = subscriptionIntroUiState2.getData();
                if (subscriptionIntroData6 != null) {
                    String trialText = subscriptionIntroData6.getTrialText();
                    if (trialText != null) {
                        planListBinding.secondaryButton.setText(trialText);
                    }
                }
                return;
            case 4:
                // Hands the page list to the adapter together with a commit callback built from
                // the fragment.
                BookmarkFragment bookmarkFragment = (BookmarkFragment) obj2;
                PagedList it2 = (PagedList) obj;
                int i5 = BookmarkFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                PagedListAdapter pagedListAdapter = bookmarkFragment.adapter;
                // If the adapter does not exist yet, the list is dropped; this observer keeps no
                // copy of it.
                if (pagedListAdapter != null) {
                    pagedListAdapter.submitList(it2, bookmarkFragment::restoreScrollPosition);
                    return;
                }
                return;
            case 5:
                // The negative button is enabled only while the emitted flag is false. The binding
                // must be initialised or this throws, and a null Boolean fails on unboxing.
                GdprConsentFragment gdprConsentFragment = (GdprConsentFragment) obj2;
                Boolean it3 = (Boolean) obj;
                int i6 = GdprConsentFragment.FRAGMENT_ID;
                Intrinsics.checkNotNullParameter(gdprConsentFragment, "this$0");
                ActionButtonsBinding actionButtonsBinding = gdprConsentFragment.binding;
                if (actionButtonsBinding != null) {
                    actionButtonsBinding.negativeButton.setEnabled(!it3.booleanValue());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                // The submit button is enabled exactly when the flag is true; the value is
                // asserted non-null before unboxing.
                RajyaSelectionFragment rajyaSelectionFragment = (RajyaSelectionFragment) obj2;
                Boolean it4 = (Boolean) obj;
                RajyaSelectionFragment.Companion companion2 = RajyaSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(rajyaSelectionFragment, "this$0");
                CityListBinding cityListBinding = rajyaSelectionFragment.getBinding();
                Intrinsics.checkNotNull(cityListBinding);
                View submitButton = cityListBinding.submitButton;
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                submitButton.setEnabled(it4.booleanValue());
                return;
            case 7:
                // Handles the phone-number submission result wrapped in an Event. Only Loading,
                // the two success variants and Error have handling, so any other Result subtype
                // falls through to the final return.
                LoginFragment loginFragment = (LoginFragment) obj2;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Result result = (Result) event.getContent();
                // Null content ends the branch without touching the form.
                if (result == null) {
                    return;
                }
                // Loading shows the spinner and disables the submit button, so the number cannot
                // be resubmitted while the request is in flight.
                if (result instanceof Result.Loading) {
                    ScrollFormBinding scrollFormBinding = loginFragment.getBinding();
                    Intrinsics.checkNotNull(scrollFormBinding);
                    View view11 = scrollFormBinding.progressBar2;
                    Intrinsics.checkNotNullExpressionValue(view11, "binding.progressBar");
                    view11.setVisibility(View.VISIBLE);
                    ScrollFormBinding scrollFormBinding2 = loginFragment.getBinding();
                    Intrinsics.checkNotNull(scrollFormBinding2);
                    scrollFormBinding2.button1.setEnabled(false);
                } else if (result instanceof Result.SuccessAndLoading ? true : result instanceof Result.Success) {
                    // The level check skips the log call entirely when logging is off; later
                    // branches use the same guard to avoid building message strings.
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, "Login Successfully");
                    }
                    ScrollFormBinding scrollFormBinding3 = loginFragment.getBinding();
                    Intrinsics.checkNotNull(scrollFormBinding3);
                    View view12 = scrollFormBinding3.progressBar2;
                    Intrinsics.checkNotNullExpressionValue(view12, "binding.progressBar");
                    view12.setVisibility(View.GONE);
                    ScrollFormBinding scrollFormBinding4 = loginFragment.getBinding();
                    Intrinsics.checkNotNull(scrollFormBinding4);
                    scrollFormBinding4.button1.setEnabled(true);
                    NavController findNavController = FragmentKt.findNavController(loginFragment);
                    NavDestination currentDestination = findNavController.getCurrentDestination();
                    // Navigating only while the current destination is still the login screen
                    // stops a repeated success emission from pushing the OTP screen twice. It also
                    // avoids invoking an action the new destination does not define, which
                    // NavController rejects with an exception.
                    if (currentDestination != null && currentDestination.getId() == R.id.login_fragment_dest) {
                        z2 = true;
                    }
                    if (z2) {
                        LoginFragmentDirections.Companion companion3 = LoginFragmentDirections.Companion;
                        String validMobileNumber = loginFragment.getValidMobileNumber();
                        String countryCode = loginFragment.getCountryCode();
                        String loginSource = loginFragment.requireArguments().getString("source", "");
                        boolean fromReferral = loginFragment.requireArguments().getBoolean("allowEditProfile");
                        // countryCode and loginSource are asserted non-null before the action is
                        // built, so a null there throws instead of navigating.
                        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                        Intrinsics.checkNotNullParameter(loginSource, "loginSource");
                        findNavController.navigate(companion3.actionVerifyOtp(countryCode, validMobileNumber, loginSource, false, fromReferral));
                    }
                } else if (result instanceof Result.Error) {
                    // On error the form is restored first so the user can retry, then telemetry is
                    // sent and a toast is shown.
                    ScrollFormBinding scrollFormBinding5 = loginFragment.getBinding();
                    Intrinsics.checkNotNull(scrollFormBinding5);
                    View view13 = scrollFormBinding5.progressBar2;
                    Intrinsics.checkNotNullExpressionValue(view13, "binding.progressBar");
                    view13.setVisibility(View.GONE);
                    ScrollFormBinding scrollFormBinding6 = loginFragment.getBinding();
                    Intrinsics.checkNotNull(scrollFormBinding6);
                    scrollFormBinding6.button1.setEnabled(true);
                    Result.Error error = (Result.Error) result;
                    Throwable exception = error.getException();
                    // The reported code is the HTTP status only when the exception is an
                    // HttpException; any other exception type reports 0.
                    int httpCode = exception instanceof HttpException ? ((HttpException) exception).code() : 0;
                    LoginViewModel viewModel = loginFragment.getViewModel();
                    String countryCode2 = loginFragment.getCountryCode();
                    String error2 = error.getMessage();
                    Intrinsics.checkNotNullParameter(countryCode2, "countryCode");
                    Intrinsics.checkNotNullParameter(error2, "error");
                    // Six properties describe the failure: screen and section from the telemetry
                    // client's stored screen info, the login source, the country code, the error
                    // text and the numeric code. They are sent under a fixed event name.
                    ApiClient apiClient = viewModel.getTelemetry();
                    Pair[] pair2Arr = new Pair[6];
                    LoginScreenInfo loginScreenInfo = apiClient.getClient();
                    ScreenInfo screenInfo = loginScreenInfo.getScreenInfo();
                    pair2Arr[0] = new Pair("Source", screenInfo.current);
                    pair2Arr[1] = new Pair("Source Section", screenInfo.section);
                    pair2Arr[2] = new Pair("Login Source", loginScreenInfo.getLoginSource());
                    pair2Arr[3] = new Pair("Country Calling Code", countryCode2);
                    pair2Arr[4] = new Pair("Error", error2);
                    pair2Arr[5] = new Pair("Error Code", Integer.valueOf(httpCode));
                    apiClient.sendRequest("Login Flow: Phone Number Submission Error", MapsKt.mapOf(pair2Arr), null, null, apiClient.getConfig().copy(false, true, apiClient.getConfig().getMixpanel(), apiClient.getConfig().getBranch(), apiClient.getConfig().getCleverTap()));
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.ERROR, (Throwable) null, "Login Error : " + event);
                    }
                    // The toast uses the application context, but requireContext still throws
                    // IllegalStateException if the fragment has been detached.
                    Context applicationContext = loginFragment.requireContext().getApplicationContext();
                    ErrorMessageProvider2 errorMessageProvider2 = loginFragment.exceptionMessageHelper;
                    // exceptionMessageHelper must be injected before any error arrives. Otherwise
                    // this throws after the telemetry has already been sent.
                    if (errorMessageProvider2 != null) {
                        Toast.makeText(applicationContext, errorMessageProvider2.getErrorMessage(error.getException()), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("exceptionMessageHelper");
                        throw null;
                    }
                }
                return;
            case 8:
                // One gallery state carries three independent Event payloads, each read and
                // applied on its own. A single emission can therefore update the counter, the
                // share progress and the selected page together.
                FullImageGalleryFragment fullImageGalleryFragment = (FullImageGalleryFragment) obj2;
                FullImageGalleryUiState fullImageGalleryUiState = (FullImageGalleryUiState) obj;
                Intrinsics.checkNotNullParameter(fullImageGalleryFragment, "this$0");
                SelectionChangeUiState selectionChangeUiState = fullImageGalleryUiState.getSelectionChangeEvent().getContent();
                if (selectionChangeUiState != null) {
                    // The counter is one-based: currentIndex 0 with totalCount 5 gives "1/5".
                    String positionText = (selectionChangeUiState.getCurrentIndex() + 1) + "/" + selectionChangeUiState.getTotalCount();
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, "bindItemChangeEvent " + positionText + "  -> " + selectionChangeUiState);
                    }
                    ImagePagerBinding imagePagerBinding = fullImageGalleryFragment.getBinding();
                    Intrinsics.checkNotNull(imagePagerBinding);
                    View imageView = imagePagerBinding.rightImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imagePrevious");
                    // The previous arrow hides on the first image and the next arrow hides where
                    // currentIndex equals totalCount - 1. With 5 images at index 4, previous shows
                    // and next hides; with a single image both hide.
                    imageView.setVisibility(selectionChangeUiState.getCurrentIndex() != 0 ? View.VISIBLE : View.GONE);
                    View imageView2 = imagePagerBinding.leftImage;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imageNext");
                    if (selectionChangeUiState.getCurrentIndex() == selectionChangeUiState.getTotalCount() - 1) {
                        z = false;
                    }
                    imageView2.setVisibility(z ? View.VISIBLE : View.GONE);
                    // The counter text goes to a runnable posted on the title view, so it runs on
                    // a later pass of the UI thread's queue rather than inline.
                    imagePagerBinding.title.post(() -> imagePagerBinding.title.setText(positionText));
                }
                Boolean it5 = fullImageGalleryUiState.getShowShareProgress().getContent();
                if (it5 != null) {
                    it5.booleanValue();
                    ImagePagerBinding imagePagerBinding2 = fullImageGalleryFragment.getBinding();
                    Intrinsics.checkNotNull(imagePagerBinding2);
                    View progressHorizontal = imagePagerBinding2.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressHorizontal, "binding.progressHorizontal");
                    // The horizontal progress bar is visible exactly while the share-progress flag
                    // is true.
                    progressHorizontal.setVisibility(it5.booleanValue() ? View.VISIBLE : View.GONE);
                }
                Integer it6 = fullImageGalleryUiState.getInitialSelectionEvent().getContent();
                if (it6 != null) {
                    it6.intValue();
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, android.support.v4.media.f_2.a("bindInitialSelection : -> ", it6.intValue()));
                    }
                    ImagePagerBinding imagePagerBinding3 = fullImageGalleryFragment.getBinding();
                    Intrinsics.checkNotNull(imagePagerBinding3);
                    // Jumps straight to the initial page with smooth scrolling off. Opening at
                    // index 3 therefore does not animate through pages 0 to 2.
                    imagePagerBinding3.viewPager.setCurrentItem(it6.intValue(), false);
                    return;
                }
                return;
            case 9:
                // Cases 9, 10, 19 and the default delegate to the target's own handlers or
                // adapter, which receive the cast value.
                BaseNewsFeedFragment.handleFeedEvent((BaseNewsFeedFragment) obj2, (Event) obj);
                return;
            case 10:
                ((NewsFeedViewPagerHostFragment) obj2).onTabsFtueStep((Integer) obj);
                return;
            case 11:
                NotificationNewsFeedFragment notificationNewsFeedFragment = (NotificationNewsFeedFragment) obj2;
                // The permission nudge layout is VISIBLE exactly when the flag is true; the flag
                // is asserted non-null before unboxing.
                Boolean it7 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(notificationNewsFeedFragment, "this$0");
                ListLayoutBinding listLayoutBinding = notificationNewsFeedFragment.binding;
                Intrinsics.checkNotNull(listLayoutBinding);
                View view14 = listLayoutBinding.notificationPermissionNudgeLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(view14, "binding.notificationPermissionNudgeLayout.root");
                Intrinsics.checkNotNullExpressionValue(it7, "it");
                view14.setVisibility(it7.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 12:
                NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) obj2;
                NotificationSettingsViewModel.NotificationAutostartState it8 = (NotificationSettingsViewModel.NotificationAutostartState) obj;
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                databinding.FragmentNotificationSettingsBinding homeScreenBinding = notificationSettingsFragment.getBinding();
                Intrinsics.checkNotNull(homeScreenBinding);
                View view15 = homeScreenBinding.autostartLayout;
                Intrinsics.checkNotNullExpressionValue(view15, "binding.autostartEnableLayout");
                View view16 = homeScreenBinding.notificationPermissionNudgeLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(view16, "binding.notificationPermissionNudgeLayout.root");
                // The nudge's visibility is read at emission time. If the nudge later changes, the
                // autostart layout is re-evaluated only on the next autostart-state emission.
                if (view16.getVisibility() != 0) {
                    z = false;
                }
                // The autostart hint is hidden while the notification permission nudge is shown.
                if (!z) {
                    z2 = it8.getEnable();
                }
                // Nudge visible gives GONE whatever the state. Nudge hidden gives VISIBLE only
                // when enabled is true.
                view15.setVisibility(z2 ? View.VISIBLE : View.GONE);
                return;
            case 13:
                FeedbackFragment feedbackFragment = (FeedbackFragment) obj2;
                // Passes the chosen profile option to the settings helper. A null event or null
                // content is ignored.
                Event event2 = (Event) obj;
                int i11 = FeedbackFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                if (event2 == null) {
                    return;
                }
                String feedbackText = (String) event2.getContent();
                if (feedbackText != null) {
                    FeedbackViewModel viewModel2 = feedbackFragment.getViewModel();
                    // Feedback telemetry with source "App" is tracked only when handleSelection
                    // returns true.
                    if (viewModel2.profileSettingHelper.sendFeedback(feedbackText)) {
                        viewModel2.profileTelemetry.trackFeedbackShared("App");
                        return;
                    }
                    return;
                }
                return;
            case 14:
                ReferralLoginFlowControllerFragment referralLoginFlowControllerFragment = (ReferralLoginFlowControllerFragment) obj2;
                // Shows the referral flow's error text and then leaves the screen by navigating
                // up. Null content returns before both steps, while blank and non-blank text both
                // end in navigation.
                Event event3 = (Event) obj;
                int i12 = ReferralLoginFlowControllerFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(referralLoginFlowControllerFragment, "this$0");
                String errorMessage = (String) event3.getContent();
                if (errorMessage == null) {
                    return;
                }
                Context context = referralLoginFlowControllerFragment.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext().applicationContext");
                // Blank text (empty or whitespace only) falls back to the default error resource
                // in a short toast; any other text is shown as given in a long toast.
                if (StringsKt.isBlank(errorMessage)) {
                    z2 = true;
                }
                if (z2) {
                    Toast.makeText(context, R.string.msg_default_error_message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                }
                FragmentKt.findNavController(referralLoginFlowControllerFragment).navigateUp();
                return;
            case 15:
                SubscriptionStatusFragment subscriptionStatusFragment = (SubscriptionStatusFragment) obj2;
                Event event4 = (Event) obj;
                Intrinsics.checkNotNullParameter(subscriptionStatusFragment, "this$0");
                // A non-null Openable is opened with the fragment's context; null content does
                // nothing.
                Openable openable = (Openable) event4.getContent();
                if (openable != null) {
                    Context requireContext = subscriptionStatusFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    NavigationHelper.open(openable, requireContext, null, 6);
                    return;
                }
                return;
            case 16:
                VideoFeedFragment videoFeedFragment = (VideoFeedFragment) obj2;
                // The slide-up hint bounces and becomes visible only when the event is true and
                // the pager is on page 0. Emissions on later pages are ignored, and this branch
                // never hides the hint.
                Event event5 = (Event) obj;
                Intrinsics.checkNotNullParameter(videoFeedFragment, "this$0");
                Boolean bool = (Boolean) event5.getContent();
                if (bool != null && bool.booleanValue()) {
                    FabViewPagerBinding fabViewPagerBinding = videoFeedFragment.binding;
                    Intrinsics.checkNotNull(fabViewPagerBinding);
                    if (fabViewPagerBinding.viewPager.getCurrentItem() < 1) {
                        Animation loadAnimation = AnimationUtils.loadAnimation(fabViewPagerBinding.rootView.getContext(), R.anim.bounce_translate);
                        fabViewPagerBinding.titleView.startAnimation(loadAnimation);
                        View slideUpTv = fabViewPagerBinding.titleView;
                        Intrinsics.checkNotNullExpressionValue(slideUpTv, "binding.slideUpTv");
                        slideUpTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                // Only a status that carries a prompt shows the subscription overlay and sends the
                // locked-video telemetry; without a prompt nothing happens.
                VideoSummaryFragment videoSummaryFragment = (VideoSummaryFragment) obj2;
                Event event6 = (Event) obj;
                Intrinsics.checkNotNullParameter(videoSummaryFragment, "this$0");
                Pair pair2 = (Pair) event6.getContent();
                if (pair2 != null) {
                    ((Number) pair2.getFirst()).intValue();
                    VideoSubscriptionStatusData videoSubscriptionStatusData = (VideoSubscriptionStatusData) pair2.getSecond();
                    VideoPromptData videoPromptData = videoSubscriptionStatusData.getPrompt();
                    if (videoPromptData != null) {
                        VideoViewHolder videoViewHolder = videoSummaryFragment.videoViewHolder;
                        if (videoViewHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoViewHolder");
                            throw null;
                        }
                        // The overlay is shown before the telemetry lookups. If
                        // videoSummaryDeepLinkData or videoFeedItem is missing, the prompt is
                        // already on screen when the exception is thrown.
                        videoViewHolder.showVideoSubscription(videoPromptData, videoSubscriptionStatusData.getArticleLockType(), videoSubscriptionStatusData.getStoryId());
                        VideoSummaryViewModel viewModel3 = videoSummaryFragment.getViewModel();
                        VideoSummaryDeepLinkData videoSummaryDeepLinkData = videoSummaryFragment.videoSummaryDeepLinkData;
                        if (videoSummaryDeepLinkData != null) {
                            String storyId = videoSummaryDeepLinkData.getStoryId();
                            // A missing story id is reported as "-1".
                            if (storyId == null) {
                                storyId = "-1";
                            }
                            Date date = videoSummaryDeepLinkData.getTime();
                            VideoFeedItem videoFeedItem = videoSummaryFragment.videoFeedItem;
                            if (videoFeedItem != null) {
                                Long duration = videoFeedItem.getVideoSummary().getDuration();
                                // A lock type of exactly "LOCKED" labels the event Premium; any
                                // other value, including null, labels it Meter.
                                String lockType = Intrinsics.areEqual(videoSubscriptionStatusData.getArticleLockType(), "LOCKED") ? "Premium" : "Meter";
                                SubscriptionTracker subscriptionTracker = viewModel3.getSubscriptionTelemetry();
                                if (date != null) {
                                    // The time is rendered in UTC with an English locale, with no
                                    // milliseconds or zone suffix: 10:15:30.250 UTC becomes
                                    // "...T10:15:30". format receives the epoch milliseconds as a
                                    // Long, which DateFormat accepts as a Number.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    format = simpleDateFormat.format(Long.valueOf(date.getTime()));
                                }
                                subscriptionTracker.trackLockedVideoOpened(storyId, "Video Tab", format, duration, lockType);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("videoFeedItem");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("videoSummaryDeepLinkData");
                        throw null;
                    }
                    return;
                }
                return;
            case 18:
                BaseDeepLinkActivity baseDeepLinkActivity = (BaseDeepLinkActivity) obj2;
                // Turns a resolved deep link into a launch of its target activity and then
                // finishes this activity.
                Event event7 = (Event) obj;
                int i16 = BaseDeepLinkActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(baseDeepLinkActivity, "this$0");
                // A null event or null resolved link leaves the activity open and untouched.
                if (event7 == null) {
                    return;
                }
                DeepLinkResolveViewModel.ResolvedDeepLink resolvedDeepLink = (DeepLinkResolveViewModel.ResolvedDeepLink) event7.getContent();
                if (resolvedDeepLink != null) {
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, "handleIntent  " + event7 + " , resolvedDeepLink ->" + resolvedDeepLink + " ");
                    }
                    Intent intent = NavigationHelper.createIntent(baseDeepLinkActivity, resolvedDeepLink.getOpenable());
                    // The external-origin flag and this activity's incoming sub-navigation source
                    // are forwarded, so the launched screen can tell where the link came from.
                    intent.putExtra("extra_from_external_deeplink", resolvedDeepLink.isFromOutsideApp());
                    intent.putExtra("extra_sub_internal_nav_source", baseDeepLinkActivity.getIntent().getStringExtra("extra_sub_internal_nav_source"));
                    baseDeepLinkActivity.startActivity(intent);
                    DefaultSerialFormat defaultSerialFormat = DeepLinkUtils.getDeepLinkCodec();
                    // Before finishing, this activity's own intent is replaced with a
                    // reopenfromrecent link, so anything reading getIntent afterwards sees that
                    // link rather than the one just handled.
                    baseDeepLinkActivity.setIntent(NavigationHelper.createIntent(baseDeepLinkActivity, DeepLinkUtils.deepLinkOpenable("reopenfromrecent")));
                    baseDeepLinkActivity.finish();
                    return;
                }
                return;
            case 19:
                if (((CategoryGridFragment2) obj2).adapter != null) ((CategoryGridFragment2) obj2).adapter.submitList((List) obj);
                return;
            default:
                // Every kind outside 0 to 19 lands here, so a wrong kind surfaces as a cast
                // failure to BaseWebBridgeFragment.
                BaseWebBridgeFragment.onOpenArticleObserved((BaseWebBridgeFragment) obj2, (Event) obj);
                return;
        }
    }
}
