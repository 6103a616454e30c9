/*
 * Routes each value from an observed source to one of fifteen fragment screens. The branch is
 * chosen by the id given at construction, and the stored target and the incoming value are cast to
 * that screen's types. Each branch either redraws views through the fragment's binding (progress,
 * error and content views, texts, click listeners) or turns the value into a deep link for
 * NavigationHelper.open. Many values arrive wrapped in Event and are read through
 * getContentIfNotHandled, so null content ends the branch with no change. Every branch casts
 * target without checking, so the id and the target's class must agree; ids outside 0 to 13 all
 * fall through to the cancel-subscription screen.
 */
package app.observers;

import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.os.BundleKt;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Player;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ListAdapter;

import app.paging.adapter.FooterListAdapter;
import app.analytics6.ScreenAnalyticsTracker;
import app.ui.base.BaseFragment;
import app.ui.base.ScreenInfo;
import subscription.cancel.CancelSubscriptionResult;
import app.bundle.DefaultSerialFormat;
import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epaperedition.ui.EpaperDetailControllerFragment;
import com.valbeto.epaper.epapermain.ui.EpaperFragment;
import com.valbeto.epaper.magazine.ui.MagazineFragment;
import com.valbeto.epaper.subscription.ui.EpaperSubscriptionExpireFragment;
import com.valbeto.features.explore.ui.ExploreFragment;
import com.valbeto.features.imagestory.storyprogress.StoriesProgressView;
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment;
import com.valbeto.features.login.ui.profile.UserProfileFragment;
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerItemFragment;
import com.valbeto.features.newsfeed.feed.ui.TabChangeRequestData;
import com.valbeto.features.notificationsettings.ui.view.NotificationSettingsFragment;
import com.valbeto.features.onboard.ui.OnBoardFlowControllerFragment;
import com.valbeto.features.beldanor.domain.QrScanReward;
import com.valbeto.features.beldanor.ui.QrScannerFragment;
import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscription;
import com.valbeto.features.subscription.data.repository.CtaData;
import com.valbeto.features.subscription.ui.OfferControllerFragment;
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionSuccessFragment;
import com.valbeto.libraries.actions.data.EpaperDetailSubsIntroDeepLinkData;
import com.valbeto.libraries.actions.data.EpaperEditionInternalDeepLinkData;
import com.valbeto.libraries.actions.data.EpaperSubscriptionExpireDeepLinkData;
import com.valbeto.libraries.actions.data.GpsSelectionDeepLinkData;
import com.valbeto.libraries.actions.data.LocationControllerDeepLinkData;
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData;
import com.valbeto.libraries.actions.data.MediaPreviewVideoDeepLinkData;
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData;
import com.valbeto.libraries.actions.data.NotificationPermissionPromptDeepLinkData;
import com.valbeto.libraries.actions.data.OnBoardFlowControllerDeepLinkData;
import com.valbeto.libraries.actions.data.QrResultAction;
import com.valbeto.libraries.actions.data.QrResultDeeplinkData;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import app.core.NotificationHelper;
import app.databinding2.SubscriptionPlanBinding;
import app.deeplink6.DeepLinkUtils;
import app.deeplink6.Openable;
import errors.ErrorMessageProvider2;
import epaper.EpaperDetailEvent;
import event.Event;
import app.di.SubscriptionExpireState;
import explore.databinding.ExploreBinding;
import imagestory.ImageStoryBaseFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import app.listeners.FeedClickListener;
import app.ui.binding7.CityListBinding;
import timber.log.Timber;
import mediabinding.PlayerScreenBinding;
import media.preview.listeners.CtaClickListener;
import media.preview.listeners.MediaPreviewVideoViewModel;
import media.preview.listeners.PreviewClickHandler;
import coroutines.CoroutinesModule;
import tracking.NavigationHelper;
import app.notificationsettings.ErrorMapper;
import app.provider4.OfferControllerViewModel;
import app.provider4.OfferNavigation;
import app.provider4.Status2;
import app.onboard.ui.OnBoardControllerState;
import app.download.di.HardRefreshUserConfigCoroutine;
import app.download.di.TrackPostLoginCompletedCoroutine;
import app.download.di.UserProfileViewModel;
import databinding.FragmentUserProfileBinding;
import app.network.result.Result;
import app.injection2.QrScannerViewModel;
import scannerbinding.ScannerScreenBinding;
import app.view.StoryViewBinding;
import imagestory.model.ImageStory;
import app.binding3.LoadingScreenBinding;
import databinding.FragmentCancelSubscriptionSuccessBinding;
import app.support.DeepLinks;
import app.update.ResultUnwrapper;
import app.subscription.VideoCtaData;
import app.subscription.VideoPromptData;
import app.subscription.VideoSubscriptionStatusData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * One instance serves exactly one screen and one observed source, fixed by the two constructor
 * arguments. onChanged casts both target and the delivered object by id, so pairing an id with the
 * wrong fragment class or the wrong value type throws ClassCastException on the first delivery
 * rather than at construction.
 */
public final class ScreenObserver implements Observer {

    /**
     * Branch selector read by onChanged. The values 0 to 13 each pick a named screen, and every
     * other value selects the final cancel-subscription branch. It is final, so one observer never
     * switches screens.
     */
    public final int id;
    /**
     * Fragment whose binding, view model and navigation the chosen branch drives. It is cast to
     * the concrete class that matches id, so it must be an instance of that class.
     */
    public final BaseFragment target;

    /**
     * Stores both values without validating them; a mismatch only surfaces when onChanged casts
     * target.
     */
    public ScreenObserver(BaseFragment target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Runs once per emitted value. The id checks are tried in order and each matched branch
     * returns at its end, so exactly one branch runs per call. The last block has no condition and
     * handles every id not matched earlier.
     */
    @Override
    public final void onChanged(Object obj) {
        // The id selects which fragment this observer serves and how the value is handled.
        int caseId = this.id;
        // Shared marker used only by the two error paths (id 13 and the final branch). It stays
        // null unless an error code was present and written to the code view, and the later null
        // check then hides that view. Example: errorCode null leaves unit null, so
        // textViewErrorCode is set to GONE.
        Unit unit = null;

        // E-paper detail screen. The value is an Event whose content is an EpaperDetailEvent, and each
        // subtype opens a different destination or navigates up. A null Event, null content or an
        // unlisted subtype does nothing.
        if (caseId == 0) {
            EpaperDetailControllerFragment epaperDetailControllerFragment =
                    (EpaperDetailControllerFragment) target;
            Event event = (Event) obj;

            // Throws if the target is null; the same guard opens every branch below.
            Intrinsics.checkNotNullParameter(epaperDetailControllerFragment, "this$0");

            if (event != null) {
                EpaperDetailEvent epaperEvent = (EpaperDetailEvent) event.getContentIfNotHandled();

                if (epaperEvent != null) {

                    if (epaperEvent instanceof EpaperDetailEvent.OpenEpaper || epaperEvent instanceof EpaperDetailEvent.ContinueReading) {

                        // The message is logged only when Timber reports at least one tree, so no
                        // log call is made when none is set; every log line in this file uses the
                        // same guard.
                        if (Timber.treeCount() > 0) {
                            Timber.log(Log.VERBOSE, (Throwable) null, "EpaperDetailControllerFragment navigate to magazine screen");
                        }

                        // Copies name, ecode, date, type and source from the
                        // fragment's own deep-link data, so the internal edition link carries the
                        // same edition and page the detail screen was opened with.
                        EpaperEditionInternalDeepLinkData epaperEditionInternalDeepLinkData = new
                                EpaperEditionInternalDeepLinkData(epaperDetailControllerFragment.getDeepLinkData().getName(), epaperDetailControllerFragment.getDeepLinkData().getEcode(),
                                epaperDetailControllerFragment.getDeepLinkData().getDate(), epaperDetailControllerFragment.getDeepLinkData().getType(), epaperDetailControllerFragment.getDeepLinkData().getSource());

                        Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(epaperEditionInternalDeepLinkData);

                        Context requireContext = epaperDetailControllerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                        // This call passes the detail controller's destination id as the third
                        // argument and 4 as the last. The login, intro and expiry branches pass
                        // null and 6 instead, and the same two pairings recur in every branch of
                        // this file that calls NavigationHelper.open.
                        NavigationHelper.open(deepLinkAction, requireContext, R.id.epaperDetailControllerFragment, 4);


                    } else if (epaperEvent instanceof EpaperDetailEvent.LoginRequired) {

                        if (Timber.treeCount() > 0) {
                            Timber.log(Log.VERBOSE, (Throwable) null, "EpaperDetailControllerFragment navigate to login screen");
                        }

                        // The login prompt text comes from msg_login_epaper and is passed, with
                        // the fixed source label "e-Paper", into the login flow deep link.
                        String string = epaperDetailControllerFragment.getString(R.string.msg_login_epaper);

                        LoginFlowControllerDeepLinkData loginFlowControllerDeepLinkData = new
                                LoginFlowControllerDeepLinkData("e-Paper", false, string, false, false);

                        Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(loginFlowControllerDeepLinkData);

                        Context requireContext = epaperDetailControllerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                        NavigationHelper.open(deepLinkAction, requireContext, null, 6);


                    } else if (epaperEvent instanceof EpaperDetailEvent.TrialActive) {

                        // The subscription intro deep link carries only this screen's source, so every
                        // TrialActive event opens the same destination.
                        EpaperDetailSubsIntroDeepLinkData epaperDetailSubsIntroDeepLinkData = new
                                EpaperDetailSubsIntroDeepLinkData(epaperDetailControllerFragment.getDeepLinkData().getSource());

                        Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(epaperDetailSubsIntroDeepLinkData);

                        Context requireContext = epaperDetailControllerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                        NavigationHelper.open(deepLinkAction, requireContext, null, 6);


                    } else if (epaperEvent instanceof EpaperDetailEvent.ShowSubscriptionExpire) {

                        EpaperDetailEvent.ShowSubscriptionExpire showSubscriptionExpire = (EpaperDetailEvent.ShowSubscriptionExpire) epaperEvent;
                        // The expiry type carried by the event is forwarded unchanged as the expiry type
                        // of the expiry deep link, whose source stays e-Paper.
                        String type = showSubscriptionExpire.getType();

                        EpaperSubscriptionExpireDeepLinkData epaperSubscriptionExpireDeepLinkData = new
                                EpaperSubscriptionExpireDeepLinkData("e-Paper", type);

                        Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(epaperSubscriptionExpireDeepLinkData);

                        Context requireContext = epaperDetailControllerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                        NavigationHelper.open(deepLinkAction, requireContext, null, 6);


                    } else if (epaperEvent instanceof EpaperDetailEvent.CloseEpaper) {

                        if (Timber.treeCount() > 0) {
                            Timber.log(Log.VERBOSE, (Throwable) null, "EpaperDetailControllerFragment closure");
                        }
                        // CloseEpaper leaves the detail controller through the fragment's
                        // NavController rather than through a deep link.
                        FragmentKt.findNavController(epaperDetailControllerFragment).navigateUp();
                    }
                }
            }
            return;
        }


        // Trial availability. When the content is true, the view model is asked to activate the
        // trial. When it is false, a long toast (duration 1 is Toast.LENGTH_LONG) shows
        // already_trial_expired. Null content does nothing.
        if (caseId == 1) {
            EpaperFragment epaperFragment = (EpaperFragment) target;
            Event event = (Event) obj;
            int defaultFlag = EpaperFragment.DEFAULT_FLAG;

            Intrinsics.checkNotNullParameter(epaperFragment, "this$0");
            Boolean trialAvailable = (Boolean) event.getContentIfNotHandled();

            if (trialAvailable != null) {
                if (trialAvailable.booleanValue()) {
                    epaperFragment.getViewModel().startTrial();
                } else {
                    Toast.makeText(epaperFragment.requireContext(), epaperFragment.requireContext().getResources().getText(R.string.already_trial_expired), 1).show();
                }
            }
            return;
        }


        // Magazine list. The list value is handed straight to the adapter's submitList, which
        // diffs it against the current list on a background thread. If magazineAdapter was never
        // assigned, the branch throws UninitializedPropertyAccessException instead of dropping the
        // list.
        if (caseId == 2) {
            MagazineFragment magazineFragment = (MagazineFragment) target;
            List list = (List) obj;
            int defaultValue = MagazineFragment.DEFAULT_VALUE;

            Intrinsics.checkNotNullParameter(magazineFragment, "this$0");

            ListAdapter magazineAdapter = magazineFragment.magazineAdapter;
            if (magazineAdapter != null) {
                magazineAdapter.submitList(list);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("magazineAdapter");
                throw null;
            }
            return;
        }


        // Subscription-expiry screen with three states. Idle shows only the progress bar, Data
        // shows only the subscription layout and fills its texts, and Error shows only the retry
        // button. Each state
        // sets all three views, so the result never depends on the state shown before.
        if (caseId == 3) {
            EpaperSubscriptionExpireFragment epaperSubscriptionExpireFragment =
                    (EpaperSubscriptionExpireFragment) target;
            SubscriptionExpireState subscriptionExpireState = (SubscriptionExpireState) obj;
            int defaultValue = EpaperSubscriptionExpireFragment.DEFAULT_VALUE;

            Intrinsics.checkNotNullParameter(epaperSubscriptionExpireFragment, "this$0");

            // Throws if the state is null, so this source must never emit null.
            Intrinsics.checkNotNullExpressionValue(subscriptionExpireState, "it");

            // Each view access re-reads binding and asserts it is non-null. The observer must
            // therefore only receive values while the fragment's view binding is set; otherwise
            // the first access throws.
            if (subscriptionExpireState instanceof SubscriptionExpireState.SubscriptionExpireIdle) {
                SubscriptionPlanBinding subscriptionBinding = epaperSubscriptionExpireFragment.binding;
                Intrinsics.checkNotNull(subscriptionBinding);
                View progressView = subscriptionBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
                progressView.setVisibility(View.VISIBLE);
                SubscriptionPlanBinding subscriptionBinding2 = epaperSubscriptionExpireFragment.binding;
                Intrinsics.checkNotNull(subscriptionBinding2);
                View retryView = subscriptionBinding2.btnRetry;
                Intrinsics.checkNotNullExpressionValue(retryView, "binding.btnRetry");
                retryView.setVisibility(View.GONE);
                SubscriptionPlanBinding subscriptionBinding3 = epaperSubscriptionExpireFragment.binding;
                Intrinsics.checkNotNull(subscriptionBinding3);
                View layoutView = subscriptionBinding3.subscriptionLayout;
                Intrinsics.checkNotNullExpressionValue(layoutView, "binding.subscriptionLayout");
                layoutView.setVisibility(View.GONE);
            } else if (subscriptionExpireState instanceof SubscriptionExpireState.SubscriptionExpireData) {
                SubscriptionPlanBinding subscriptionBinding = epaperSubscriptionExpireFragment.binding;
                Intrinsics.checkNotNull(subscriptionBinding);
                View progressView = subscriptionBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
                progressView.setVisibility(View.GONE);
                SubscriptionPlanBinding subscriptionBinding2 = epaperSubscriptionExpireFragment.binding;
                Intrinsics.checkNotNull(subscriptionBinding2);
                View retryView = subscriptionBinding2.btnRetry;
                Intrinsics.checkNotNullExpressionValue(retryView, "binding.btnRetry");
                retryView.setVisibility(View.GONE);
                SubscriptionPlanBinding subscriptionBinding3 = epaperSubscriptionExpireFragment.binding;
                Intrinsics.checkNotNull(subscriptionBinding3);
                View layoutView = subscriptionBinding3.subscriptionLayout;
                Intrinsics.checkNotNullExpressionValue(layoutView, "binding.subscriptionLayout");
                layoutView.setVisibility(View.VISIBLE);
                SubscriptionExpireState.SubscriptionExpireData subscriptionExpireData = (SubscriptionExpireState.SubscriptionExpireData) subscriptionExpireState;
                // The message and the CTA text are each applied only when non-null. A null value
                // leaves whatever text that view held before.
                String message = subscriptionExpireData.getData().getHeader();
                if (message != null) {
                    SubscriptionPlanBinding subscriptionBinding4 = epaperSubscriptionExpireFragment.binding;
                    Intrinsics.checkNotNull(subscriptionBinding4);
                    subscriptionBinding4.messageView.setText(message);
                }
                String ctaText = subscriptionExpireData.getData().getPremiumText();
                if (ctaText != null) {
                    SubscriptionPlanBinding subscriptionBinding5 = epaperSubscriptionExpireFragment.binding;
                    Intrinsics.checkNotNull(subscriptionBinding5);
                    subscriptionBinding5.primaryButton.setText(ctaText);
                }
            } else if (subscriptionExpireState instanceof SubscriptionExpireState.SubscriptionExpireError) {
                SubscriptionPlanBinding subscriptionBinding = epaperSubscriptionExpireFragment.binding;
                Intrinsics.checkNotNull(subscriptionBinding);
                View progressView = subscriptionBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
                progressView.setVisibility(View.GONE);
                SubscriptionPlanBinding subscriptionBinding2 = epaperSubscriptionExpireFragment.binding;
                Intrinsics.checkNotNull(subscriptionBinding2);
                View retryView = subscriptionBinding2.btnRetry;
                Intrinsics.checkNotNullExpressionValue(retryView, "binding.btnRetry");
                retryView.setVisibility(View.VISIBLE);
                SubscriptionPlanBinding subscriptionBinding3 = epaperSubscriptionExpireFragment.binding;
                Intrinsics.checkNotNull(subscriptionBinding3);
                View layoutView = subscriptionBinding3.subscriptionLayout;
                Intrinsics.checkNotNullExpressionValue(layoutView, "binding.subscriptionLayout");
                layoutView.setVisibility(View.GONE);
            }
            return;
        }


        // Explore screen. The Boolean decides whether the empty-state view inside the loading
        // layout is visible (true) or gone (false). A null value throws at the non-null check
        // before any view changes.
        if (caseId == 4) {
            ExploreFragment exploreFragment = (ExploreFragment) target;
            Boolean isEmpty = (Boolean) obj;
            int fragmentId = ExploreFragment.FRAGMENT_ID;

            Intrinsics.checkNotNullParameter(exploreFragment, "this$0");

            ExploreBinding exploreBinding = exploreFragment.binding;
            Intrinsics.checkNotNull(exploreBinding);
            View emptyView = exploreBinding.loading.viewEmpty;
            Intrinsics.checkNotNullExpressionValue(emptyView, "binding.loading.viewEmpty");
            Intrinsics.checkNotNullExpressionValue(isEmpty, "it");
            emptyView.setVisibility(isEmpty.booleanValue() ? View.VISIBLE : View.GONE);
            return;
        }


        // Image story. Each non-null data value restarts the story from the first image, and a
        // null value is ignored.
        if (caseId == 5) {
            ImageStoryBaseFragment imageStoryBaseFragment = (ImageStoryBaseFragment) target;
            ImageStory imageStoryData2 = (ImageStory) obj;

            ImageStoryBaseFragment.Companion companion = ImageStoryBaseFragment.Companion;
            Intrinsics.checkNotNullParameter(imageStoryBaseFragment, "this$0");
            // Index and paused states are cleared together with the progress view, so a new value
            // always starts at image 0 with no paused entries left over from the previous story.
            if (imageStoryData2 != null) {
                imageStoryBaseFragment.setCurrentIndex(0);
                imageStoryBaseFragment.getPausedStates().clear();
                StoryViewBinding storyViewBinding = imageStoryBaseFragment.getBinding();
                Intrinsics.checkNotNull(storyViewBinding);
                StoriesProgressView storiesProgressView = storyViewBinding.progressView;
                storiesProgressView.reset();
                storiesProgressView.setStoriesCount(imageStoryData2.getCount());
                // The segment count comes from the data's count field. The segment duration is the
                // config value read through NotificationHelper.getConfigValue under
                // imageStoryAutoTimerKey, converted to int. The fragment itself is registered as
                // the progress listener.
                storiesProgressView.setStoryDuration(((Number) NotificationHelper.getConfigValue(DeepLinks.imageStoryAutoTimerKey)).intValue());
                storiesProgressView.setStoriesListener(imageStoryBaseFragment);
                // Uses currentIndex, which was just set to 0, so images must hold at least one
                // entry for this load to succeed.
                imageStoryBaseFragment.loadImage(imageStoryData2.getImages().get(imageStoryBaseFragment.getCurrentIndex()).getUrl());
            }
            return;
        }


        // City list connectivity. When the value is false, a new indefinite Snackbar (duration -2
        // is LENGTH_INDEFINITE) with no_internet_connection is made on the root layout, stored in
        // the fragment's snackbar field and shown. When it is true, the stored Snackbar, if any,
        // gets b(3). Repeated false values each create and show a new Snackbar and replace the
        // stored reference. A null value throws at the check.
        if (caseId == 6) {
            RajyaSelectionFragment rajyaSelectionFragment = (RajyaSelectionFragment) target;
            Boolean isConnected = (Boolean) obj;

            RajyaSelectionFragment.Companion companion2 = RajyaSelectionFragment.Companion;
            Intrinsics.checkNotNullParameter(rajyaSelectionFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(isConnected, "it");
            if (!isConnected.booleanValue()) {
                CityListBinding cityListBinding = rajyaSelectionFragment.getBinding();
                Intrinsics.checkNotNull(cityListBinding);
                rajyaSelectionFragment.setSnackbar(Snackbar.make(cityListBinding.rootLayout, rajyaSelectionFragment.getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE));
                BaseTransientBottomBar snackbar = rajyaSelectionFragment.getSnackbar();
                snackbar.show();
            } else {
                BaseTransientBottomBar shownSnackbar = rajyaSelectionFragment.getSnackbar();
                if (shownSnackbar != null) {
                    shownSnackbar.dismiss();
                }
            }
            return;
        }


        // Profile update. The Result is read twice. First, the raw content sets the update
        // button's enabled state on every delivery. Then the save, navigate or error follow-up
        // runs only when getContentIfNotHandled returns non-null.
        if (caseId == 7) {
            UserProfileFragment userProfileFragment = (UserProfileFragment) target;
            Event event = (Event) obj;

            UserProfileFragment.Companion companion3 = UserProfileFragment.Companion;
            Intrinsics.checkNotNullParameter(userProfileFragment, "this$0");
            Result result = (Result) event.getContent();

            // Loading disables the button. Success, SuccessAndLoading and Error re-enable it, and
            // any other subtype leaves it as it was.
            if (result instanceof Result.Loading) {
                FragmentUserProfileBinding scrollButtonsBinding = userProfileFragment.getBinding();
                Intrinsics.checkNotNull(scrollButtonsBinding);
                scrollButtonsBinding.btnUpdateProfile.setEnabled(false);
            } else if (result instanceof Result.SuccessAndLoading ? true : result instanceof Result.Success) {
                FragmentUserProfileBinding scrollButtonsBinding = userProfileFragment.getBinding();
                Intrinsics.checkNotNull(scrollButtonsBinding);
                scrollButtonsBinding.btnUpdateProfile.setEnabled(true);
            } else if (result instanceof Result.Error) {
                FragmentUserProfileBinding scrollButtonsBinding = userProfileFragment.getBinding();
                Intrinsics.checkNotNull(scrollButtonsBinding);
                scrollButtonsBinding.btnUpdateProfile.setEnabled(true);
            }

            Result result2 = (Result) event.getContentIfNotHandled();
            if (result2 != null) {
                if (result2 instanceof Result.SuccessAndLoading ? true : result2 instanceof Result.Success) {
                    UserProfileViewModel viewModel = userProfileFragment.getViewModel();
                    FragmentUserProfileBinding scrollButtonsBinding = userProfileFragment.getBinding();
                    Intrinsics.checkNotNull(scrollButtonsBinding);
                    Editable text = scrollButtonsBinding.editTextName.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.editTextName.text");
                    // Name and date of birth are trimmed of surrounding whitespace from the two
                    // fields; for example, "  abc " becomes "abc". The gender comes from
                    // pendingInput, and initialized is copied from the fragment.
                    String name = StringsKt.trim(text).toString();
                    boolean initialized = userProfileFragment.getInitialized();
                    FragmentUserProfileBinding scrollButtonsBinding2 = userProfileFragment.getBinding();
                    Intrinsics.checkNotNull(scrollButtonsBinding2);
                    CharSequence charSequence = scrollButtonsBinding2.textViewDob.getText();
                    Intrinsics.checkNotNullExpressionValue(charSequence, "binding.textViewDob.text");
                    String dob = StringsKt.trim(charSequence).toString();
                    String gender = userProfileFragment.getPendingInput();
                    viewModel.getClass();
                    // Each parameter check throws if its value is null. A null pendingInput
                    // therefore stops the branch before BuildersKt.launch is called, and no toast or
                    // navigation happens.
                    Intrinsics.checkNotNullParameter(name, "name");
                    Intrinsics.checkNotNullParameter(dob, "dob");
                    Intrinsics.checkNotNullParameter(gender, "gender");
                    // Passes the view model's scope, null, 0, a TrackPostLoginCompletedCoroutine
                    // built from the trimmed name, initialized, dob, gender and true, and 3 to
                    // BuildersKt.launch. The next call does the same with a HardRefreshUserConfigCoroutine.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TrackPostLoginCompletedCoroutine(viewModel, name,
                            initialized, dob, gender, true).run(continuation));

                    UserProfileViewModel viewModel2 = userProfileFragment.getViewModel();
                    viewModel2.getClass();
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                        new HardRefreshUserConfigCoroutine(viewModel2).run();
                        return Unit.INSTANCE;
                    });
                    // After both calls, a short toast confirms the
                    // update. The navigation result "user_profile_success" is stored under
                    // "navigation_result_key" in the "result" bundle, and only then is the back
                    // stack popped, so the result is in place before this screen leaves.
                    Toast.makeText(userProfileFragment.requireContext(), R.string.msg_profile_updated, Toast.LENGTH_SHORT).show();
                    ResultUnwrapper.setNavigationResult(userProfileFragment, BundleKt.bundleOf(new Pair<>("navigation_result_key", "user_profile_success")), "result");
                    FragmentKt.findNavController(userProfileFragment).popBackStack();
                } else if (result2 instanceof Result.Error) {

                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, "Update Profile Error " + event);
                    }
                    // On error, the toast text comes from exceptionMessageHelper applied to the
                    // error's exception. The helper must have been assigned, or the branch throws
                    // UninitializedPropertyAccessException without showing anything.
                    Context context = userProfileFragment.requireContext();
                    ErrorMessageProvider2 exceptionMessageHelper = userProfileFragment.exceptionMessageHelper;
                    if (exceptionMessageHelper != null) {
                        Toast.makeText(context, exceptionMessageHelper.getErrorMessage(((Result.Error) result2).getException()), Toast.LENGTH_SHORT).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("exceptionMessageHelper");
                        throw null;
                    }
                }
            }
            return;
        }


        // Video preview lock. Only a status that carries a prompt has any effect. Playback is
        // paused, the share item is hidden, the lock layout is shown with its header, optional
        // subhead and CTA buttons, and the lock is then reported to telemetry.
        if (caseId == 8) {
            MediaPreviewVideoFragment mediaPreviewVideoFragment = (MediaPreviewVideoFragment) target;
            Event event = (Event) obj;
            Intrinsics.checkNotNullParameter(mediaPreviewVideoFragment, "this$0");
            VideoSubscriptionStatusData videoSubscriptionStatusData = (VideoSubscriptionStatusData) event.getContentIfNotHandled();
            if (videoSubscriptionStatusData != null) {
                VideoPromptData videoPromptData = videoSubscriptionStatusData.getPrompt();
                if (videoPromptData != null) {
                    String lockType = videoSubscriptionStatusData.getArticleLockType();
                    Player exoPlayer = mediaPreviewVideoFragment.exoPlayer;
                    if (exoPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    // setPlayWhenReady(false) pauses the player without releasing it. exoPlayer
                    // and shareMenuItem must both be assigned before a locked status arrives, or
                    // the branch throws before the lock layout is shown.
                    exoPlayer.setPlayWhenReady(false);
                    MenuItem menuItem = mediaPreviewVideoFragment.shareMenuItem;
                    if (menuItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareMenuItem");
                        throw null;
                    }
                    menuItem.setVisible(false);
                    PlayerScreenBinding playerScreenBinding = mediaPreviewVideoFragment.binding;
                    Intrinsics.checkNotNull(playerScreenBinding);
                    playerScreenBinding.controls.root.setVisibility(View.VISIBLE);
                    PlayerScreenBinding playerScreenBinding2 = mediaPreviewVideoFragment.binding;
                    Intrinsics.checkNotNull(playerScreenBinding2);
                    playerScreenBinding2.controls.textViewHeader.setText(videoPromptData.getHeader());
                    String subHead = videoPromptData.getSubHead();
                    if (subHead != null) {
                        PlayerScreenBinding playerScreenBinding3 = mediaPreviewVideoFragment.binding;
                        Intrinsics.checkNotNull(playerScreenBinding3);
                        // fromHtml with flag 0 (FROM_HTML_MODE_LEGACY) renders the subhead's HTML
                        // markup. A null subhead leaves the previous text in place.
                        playerScreenBinding3.controls.textViewSubHead.setText(HtmlCompat.fromHtml(subHead, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }
                    // Each CTA is matched by type. PREMIUM and LOGIN both configure the watch-now
                    // button with a CtaClickListener, BACK configures the watch-later button with
                    // a PreviewClickHandler, and any other type is skipped. If two entries map to
                    // the same button, the later entry's text and listener win. This branch only
                    // ever makes the buttons visible.
                    Iterable ctaList = videoPromptData.getCta();
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ctaList, 10));
                    Iterator iterator = ctaList.iterator();
                    while (iterator.hasNext()) {
                        VideoCtaData videoCtaData = (VideoCtaData) iterator.next();
                        String ctaType = videoCtaData.type;
                        if (Intrinsics.areEqual(ctaType, "PREMIUM") ? true : Intrinsics.areEqual(ctaType, "LOGIN")) {
                            PlayerScreenBinding playerScreenBinding4 = mediaPreviewVideoFragment.binding;
                            Intrinsics.checkNotNull(playerScreenBinding4);
                            View watchNowView = playerScreenBinding4.controls.btnWatchNow;
                            Intrinsics.checkNotNullExpressionValue(watchNowView, "binding.layoutVideoLock.btnWatchNow");
                            watchNowView.setVisibility(View.VISIBLE);
                            PlayerScreenBinding playerScreenBinding5 = mediaPreviewVideoFragment.binding;
                            Intrinsics.checkNotNull(playerScreenBinding5);
                            playerScreenBinding5.controls.btnWatchNow.setText(videoCtaData.text);
                            PlayerScreenBinding playerScreenBinding6 = mediaPreviewVideoFragment.binding;
                            Intrinsics.checkNotNull(playerScreenBinding6);
                            playerScreenBinding6.controls.btnWatchNow.setOnClickListener(new CtaClickListener(mediaPreviewVideoFragment, lockType, videoCtaData));
                        } else if (Intrinsics.areEqual(ctaType, "BACK")) {
                            PlayerScreenBinding playerScreenBinding7 = mediaPreviewVideoFragment.binding;
                            Intrinsics.checkNotNull(playerScreenBinding7);
                            View watchLaterView = playerScreenBinding7.controls.btnWatchLater;
                            Intrinsics.checkNotNullExpressionValue(watchLaterView, "binding.layoutVideoLock.btnWatchLater");
                            watchLaterView.setVisibility(View.VISIBLE);
                            PlayerScreenBinding playerScreenBinding8 = mediaPreviewVideoFragment.binding;
                            Intrinsics.checkNotNull(playerScreenBinding8);
                            playerScreenBinding8.controls.btnWatchLater.setText(videoCtaData.text);
                            PlayerScreenBinding playerScreenBinding9 = mediaPreviewVideoFragment.binding;
                            Intrinsics.checkNotNull(playerScreenBinding9);
                            playerScreenBinding9.controls.btnWatchLater.setOnClickListener(new PreviewClickHandler(mediaPreviewVideoFragment, lockType, 0, videoCtaData));
                        }
                        arrayList.add(Unit.INSTANCE);
                    }
                    // videoDeepLinkData must be assigned, otherwise the branch throws after the
                    // lock UI is already shown and before telemetry is sent.
                    MediaPreviewVideoViewModel viewModel3 = mediaPreviewVideoFragment.getViewModel();
                    MediaPreviewVideoDeepLinkData mediaPreviewVideoDeepLinkData = mediaPreviewVideoFragment.videoDeepLinkData;
                    if (mediaPreviewVideoDeepLinkData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoDeepLinkData");
                        throw null;
                    }
                    String contentId = mediaPreviewVideoDeepLinkData.getContentId();
                    // isInline selects "Article Inline Video" over "Article Preview Video" as the
                    // telemetry source label.
                    String videoSource = mediaPreviewVideoDeepLinkData.isInline() ? "Article Inline Video" : "Article Preview Video";
                    String publishedDateTime = mediaPreviewVideoDeepLinkData.getPublishedDateTime();
                    Long videoLength = mediaPreviewVideoDeepLinkData.getVideoLength();
                    // Only an articleLockType equal to "LOCKED" gives "Premium"; any other value,
                    // null included, gives "Meter".
                    String lockCategory = Intrinsics.areEqual(videoSubscriptionStatusData.getArticleLockType(), "LOCKED") ? "Premium" : "Meter";
                    viewModel3.getClass();
                    // The lock-shown event carries content id, source label, publish time, video
                    // length and lock category. trackVideoConsumed on the fragment is called after
                    // it, still inside the prompt-present path.
                    viewModel3.getSubscriptionTelemetry().trackLockedVideoOpened(contentId, videoSource, publishedDateTime, videoLength, lockCategory);
                    mediaPreviewVideoFragment.trackVideoConsumed();
                }
            }

            return;
        }


        // Tab change requests are handled entirely by the fragment's requestForTabChange, which
        // receives the Event's content once it is not yet handled.
        if (caseId == 9) {
            TabChangeRequestData tabChangeRequestData = (TabChangeRequestData) ((Event) obj).getContentIfNotHandled();
            if (tabChangeRequestData != null) ((NewsFeedViewPagerItemFragment) target).requestForTabChange(tabChangeRequestData);
            return;
        }


        // Notification settings. Every Result, including Loading and Error, is converted to a load
        // state and then to a footer value, with errors mapped through an ErrorMapper bound to the
        // fragment, and given to the adapter. Only Success also submits its data as the new list,
        // so the rows from the last success stay on screen during later loads and errors.
        if (caseId == 10) {
            NotificationSettingsFragment notificationSettingsFragment =
                    (NotificationSettingsFragment) target;
            Result result3 = (Result) obj;

            Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
            FooterListAdapter footerListAdapter = notificationSettingsFragment.listRecyclerViewAdapter;
            if (footerListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listRecyclerViewAdapter");
                throw null;
            }

            // Throws if the emitted Result is null, before the footer is touched.
            Intrinsics.checkNotNullExpressionValue(result3, "it");
            footerListAdapter.updateFooterValue(CoroutinesModule.mapError(ResultUnwrapper.toLoadState(result3), new ErrorMapper(notificationSettingsFragment)));

            if (result3 instanceof Result.Success) {
                FooterListAdapter footerListAdapter2 = notificationSettingsFragment.listRecyclerViewAdapter;
                if (footerListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listRecyclerViewAdapter");
                    throw null;
                }
                // The Success data is cast to List without a check, so this source must carry a
                // list payload.
                footerListAdapter2.submitList((List) ((Result.Success) result3).getData());
            }
            return;
        }


        // Onboarding controller. Each state either opens the next onboarding step through a deep
        // link with the source "Onboarding Flow", or closes the flow. Null content does nothing.
        if (caseId == 11) {
            OnBoardFlowControllerFragment onBoardFlowControllerFragment =
                    (OnBoardFlowControllerFragment) target;
            Event event = (Event) obj;
            int defaultValue = OnBoardFlowControllerFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(onBoardFlowControllerFragment, "this$0");
            OnBoardControllerState onBoardControllerState = (OnBoardControllerState) event.getContentIfNotHandled();
            if (onBoardControllerState != null) {
                if (onBoardControllerState instanceof OnBoardControllerState.NoGdprConsent) {

                    // The missing-consent state opens GPS selection with false as its second
                    // argument.
                    GpsSelectionDeepLinkData gpsSelectionDeepLinkData = new GpsSelectionDeepLinkData("Onboarding Flow", false);

                    Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(gpsSelectionDeepLinkData);
                    Context requireContext = onBoardFlowControllerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    NavigationHelper.open(deepLinkAction, requireContext, null, 6);


                } else if (onBoardControllerState instanceof OnBoardControllerState.RajyaSelection) {

                    // Only showGdprConsent comes from the state. The other location-controller
                    // arguments are fixed: true, null, false and 12.
                    boolean showGdprConsent = ((OnBoardControllerState.RajyaSelection) onBoardControllerState).getShowGdprConsent();

                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.DEBUG, (Throwable) null, "GDPR : onboardcontrollerfragment : open location controller");
                    }

                    LocationControllerDeepLinkData locationControllerDeepLinkData = new
                            LocationControllerDeepLinkData("Onboarding Flow", true, null, false, showGdprConsent);

                    Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(locationControllerDeepLinkData);
                    Context requireContext = onBoardFlowControllerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    NavigationHelper.open(deepLinkAction, requireContext, null, 6);


                } else if (onBoardControllerState instanceof OnBoardControllerState.NotificationPermission) {

                    OnBoardControllerState.NotificationPermission notificationPermission =
                            (OnBoardControllerState.NotificationPermission) onBoardControllerState;
                    // Both flags are copied unchanged into the notification permission prompt deep
                    // link.
                    boolean isBoardCompleted = notificationPermission.isBoardCompleted();
                    boolean shouldOpenRajyaTab = notificationPermission.getShouldOpenRajyaTab();

                    NotificationPermissionPromptDeepLinkData notificationPermissionPromptDeepLinkData = new
                            NotificationPermissionPromptDeepLinkData("Onboarding Flow", isBoardCompleted, shouldOpenRajyaTab);

                    Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(notificationPermissionPromptDeepLinkData);
                    Context requireContext = onBoardFlowControllerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    NavigationHelper.open(deepLinkAction, requireContext, null, 6);


                } else if (onBoardControllerState instanceof OnBoardControllerState.CloseController) {


                    OnBoardControllerState.CloseController closeController = (OnBoardControllerState.CloseController) onBoardControllerState;

                    // Closing. An onboarding that is not completed finishes the whole activity. A
                    // completed one opens the external deep link when present, otherwise the news
                    // feed home. A null externalDeeplink and one of length zero both count as
                    // missing.
                    if (closeController.isBoardCompleted()) {

                        OnBoardFlowControllerDeepLinkData onBoardFlowControllerDeepLinkData = onBoardFlowControllerFragment.onBoardFlowControllerDeepLinkData;
                        if (onBoardFlowControllerDeepLinkData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onBoardFlowControllerDeepLinkData");
                            throw null;
                        }
                        String externalDeeplink = onBoardFlowControllerDeepLinkData.getExternalDeeplink();
                        boolean isDeeplinkEmpty = externalDeeplink == null || externalDeeplink.length() == 0;

                        if (!isDeeplinkEmpty) {

                            DefaultSerialFormat defaultSerialFormat = DeepLinkUtils.INSTANCE.getDeepLinkCodec();

                            OnBoardFlowControllerDeepLinkData onBoardFlowControllerDeepLinkData2 = onBoardFlowControllerFragment.onBoardFlowControllerDeepLinkData;
                            if (onBoardFlowControllerDeepLinkData2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("onBoardFlowControllerDeepLinkData");
                                throw null;
                            }
                            String deeplink = onBoardFlowControllerDeepLinkData2.getExternalDeeplink();
                            Intrinsics.checkNotNull(deeplink);

                            // The stored link string is wrapped directly in a DeepLinkOpenable
                            // instead of being built from a data class. It is opened with the
                            // onboarding controller's destination id and 4, the same pairing the
                            // feed branches below use.
                            Openable.DeepLinkOpenable openable = new Openable.DeepLinkOpenable(deeplink, "com.valbeto.action.INTERNAL_DEEP_LINK");
                            Context requireContext = onBoardFlowControllerFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            NavigationHelper.open(openable, requireContext, R.id.navigation_onboard_flow_controller, 4);


                        } else {

                            // shouldOpenRajyaTab chooses between a feed deep link that carries the
                            // category id parsed from "12022" and one with a null category. Both
                            // pass the onboarding controller's destination id as popUpToId.
                            boolean openRajyaTab = closeController.getShouldOpenRajyaTab();
                            Integer popUpToId = R.id.navigation_onboard_flow_controller;
                            if (openRajyaTab) {

                                // The text is a fixed numeric literal, so parsing cannot throw
                                // NumberFormatException. The primitive result is boxed into the
                                // Long.
                                Long landingCatId = Long.parseLong("12022");

                                NewsFeedHomeDeepLinkData newsFeedHomeDeepLinkData = new
                                        NewsFeedHomeDeepLinkData("Onboarding Flow", landingCatId, null);

                                Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(newsFeedHomeDeepLinkData);
                                Context requireContext = onBoardFlowControllerFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                NavigationHelper.open(deepLinkAction, requireContext, popUpToId, 4);


                            } else {

                                NewsFeedHomeDeepLinkData newsFeedHomeDeepLinkData2 = new
                                        NewsFeedHomeDeepLinkData("Onboarding Flow", null, null);

                                Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(newsFeedHomeDeepLinkData2);
                                Context requireContext = onBoardFlowControllerFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                NavigationHelper.open(deepLinkAction, requireContext, popUpToId, 4);

                            }
                        }
                    } else {
                        // Ending onboarding without completion closes the host activity instead of
                        // navigating anywhere.
                        onBoardFlowControllerFragment.requireActivity().finish();
                    }
                }
            }
            return;
        }


        // QR scan result. Loading shows the progress bar. Any other result hides it, builds
        // QrResultDeeplinkData from the reward or from fallback strings, opens the result screen,
        // and records success or failure analytics. Null content does nothing.
        if (caseId == 12) {
            QrScannerFragment qrScannerFragment = (QrScannerFragment) target;
            Event event = (Event) obj;
            QrScannerFragment.Companion companion4 = QrScannerFragment.Companion;
            Intrinsics.checkNotNullParameter(qrScannerFragment, "this$0");
            Result result = (Result) event.getContentIfNotHandled();
            if (result != null) {
                if (result instanceof Result.Loading) {
                    ScannerScreenBinding scannerScreenBinding = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(scannerScreenBinding);
                    View progressView = scannerScreenBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
                    progressView.setVisibility(View.VISIBLE);
                } else {

                    ScannerScreenBinding scannerScreenBinding2 = qrScannerFragment.binding;
                    Intrinsics.checkNotNull(scannerScreenBinding2);
                    View progressView2 = scannerScreenBinding2.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressView2, "binding.progressBar");
                    progressView2.setVisibility(View.GONE);
                    // A null from dataOrNull selects the fallback failure data below instead of
                    // the reward's fields.
                    QrScanReward qrScanReward = (QrScanReward) ResultUnwrapper.dataOrNull(result);


                    // torchOn is set to true on every non-loading result, before the outcome is
                    // examined.
                    qrScannerFragment.torchOn = true;

                    QrResultDeeplinkData qrResultDeeplinkData;
                    if (qrScanReward != null) {
                        ScreenInfo screenInfo = qrScannerFragment.screenInfo;
                        if (screenInfo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screenInfo");
                            throw null;
                        }
                        String source = screenInfo.previous;
                        boolean isSuccess = qrScanReward.isSuccess();
                        String title = qrScanReward.getTitle();
                        String subtitle = qrScanReward.getSubtitle();
                        String cta = qrScanReward.getCta();
                        QrResultAction qrResultAction = qrScanReward.getQrResultAction();
                        // A present action is encoded to a JSON string with the default Json
                        // instance and QrResultAction's serializer, so the deep link carries it as
                        // text. A missing action stays null.
                        String actionJson = qrResultAction != null ? Json.Default.encodeToString(QrResultAction.Companion.serializer(), qrResultAction) : null;


                        // Constructor order is source, isSuccess, title, subtitle, cta, action
                        // JSON. The source is the previous screen recorded in screenInfo, which
                        // must be assigned on both paths.
                        qrResultDeeplinkData = new QrResultDeeplinkData(source, isSuccess, title, subtitle, cta, actionJson);
                    } else {
                        ScreenInfo screenInfo2 = qrScannerFragment.screenInfo;
                        if (screenInfo2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screenInfo");
                            throw null;
                        }
                        String source = screenInfo2.previous;
                        String failTitle = qrScannerFragment.getString(R.string.msg_qr_scan_reward_fails);
                        Intrinsics.checkNotNullExpressionValue(failTitle, "getString(R.string.msg_qr_scan_reward_fails)");
                        String failMessage = qrScannerFragment.getString(R.string.msg_default_error_message);
                        Intrinsics.checkNotNullExpressionValue(failMessage, "getString(R.string.msg_default_error_message)");
                        String okayText = qrScannerFragment.getString(R.string.action_okay);
                        Intrinsics.checkNotNullExpressionValue(okayText, "getString(R.string.action_okay)");

                        // Fallback failure data: title msg_qr_scan_reward_fails, subtitle
                        // msg_default_error_message, CTA action_okay, isSuccess false and no
                        // action. The subtitle is reused later as the analytics error text.
                        qrResultDeeplinkData = new QrResultDeeplinkData(source, false, failTitle, failMessage, okayText, null);

                    }

                    Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(qrResultDeeplinkData);
                    Context requireContext = qrScannerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    NavigationHelper.open(deepLinkAction, requireContext, null, 6);


                    // Analytics follow the built data, not the raw reward. A reward whose
                    // isSuccess is false is tracked as a failure, just like a missing reward. Both
                    // events use the view model's current screen as source.
                    if (qrResultDeeplinkData.isSuccess()) {
                        QrScannerViewModel qrViewModel = qrScannerFragment.getQrViewModel();

                        ScreenAnalyticsTracker screenAnalyticsTracker = qrViewModel.qrTelemetry;
                        String currentScreen = qrViewModel.screenInfo.current;
                        screenAnalyticsTracker.getClass();
                        Intrinsics.checkNotNullParameter(currentScreen, "source");
                        screenAnalyticsTracker.trackEvent("Rewards QR Code Success", screenAnalyticsTracker.buildSourceParams(currentScreen));


                    } else {

                        QrScannerViewModel qrViewModel2 = qrScannerFragment.getQrViewModel();


                        String errorMessage = qrResultDeeplinkData.getSubtitle();


                        ScreenAnalyticsTracker screenAnalyticsTracker2 = qrViewModel2.qrTelemetry;
                        String currentScreen = qrViewModel2.screenInfo.current;
                        screenAnalyticsTracker2.getClass();
                        Intrinsics.checkNotNullParameter(currentScreen, "source");
                        // The failure event adds an "Error" entry holding the displayed subtitle
                        // to the source parameters. MapsKt.plus returns a new map and leaves the
                        // built parameters untouched.
                        screenAnalyticsTracker2.trackEvent("Rewards QR Code Failure",
                                MapsKt.plus(screenAnalyticsTracker2.buildSourceParams(currentScreen), MapsKt.mapOf(new Pair<>("Error", errorMessage))));


                    }
                }
            }
            return;
        }


        // Offer controller status. Loading shows progress and hides the error group. Success hides
        // both and posts a navigation Event to the view model. Error hides progress and shows the
        // error group with an optional code, the default message and a retry listener. Null
        // content does nothing.
        if (caseId == 13) {
            OfferControllerFragment offerControllerFragment =
                    (OfferControllerFragment) target;
            Event event = (Event) obj;
            Intrinsics.checkNotNullParameter(offerControllerFragment, "this$0");
            Status2 status2 = (Status2) event.getContentIfNotHandled();
            if (status2 != null) {
                if (status2 instanceof Status2.StatusLoading) {
                    LoadingScreenBinding loadingScreenBinding2 = offerControllerFragment.getBinding();
                    Intrinsics.checkNotNull(loadingScreenBinding2);
                    View progressView = loadingScreenBinding2.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
                    progressView.setVisibility(View.VISIBLE);
                    LoadingScreenBinding loadingScreenBinding3 = offerControllerFragment.getBinding();
                    Intrinsics.checkNotNull(loadingScreenBinding3);
                    Group group = loadingScreenBinding3.contentGroup;
                    Intrinsics.checkNotNullExpressionValue(group, "binding.contentGroup");
                    group.setVisibility(View.GONE);
                } else if (status2 instanceof Status2.StatusSuccess) {
                    LoadingScreenBinding loadingScreenBinding4 = offerControllerFragment.getBinding();
                    Intrinsics.checkNotNull(loadingScreenBinding4);
                    View progressView = loadingScreenBinding4.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
                    progressView.setVisibility(View.GONE);
                    LoadingScreenBinding loadingScreenBinding5 = offerControllerFragment.getBinding();
                    Intrinsics.checkNotNull(loadingScreenBinding5);
                    Group group2 = loadingScreenBinding5.contentGroup;
                    Intrinsics.checkNotNullExpressionValue(group2, "binding.contentGroup");
                    group2.setVisibility(View.GONE);
                    OfferControllerViewModel offerControllerViewModel = offerControllerFragment.getViewModel();
                    Status2.StatusSuccess statusSuccess = (Status2.StatusSuccess) status2;
                    Boolean isPremium = statusSuccess.isPremium();
                    Boolean renewEnabled = statusSuccess.getRenewEnabled();
                    boolean isRenewFlow = offerControllerFragment.getDeepLinkData().getShowRenewScreen();
                    offerControllerViewModel.getClass();
                    // A premium user goes to the offer with false only when renewal is enabled and
                    // this is the renew flow; otherwise the controller closes. A non-premium user
                    // always goes to the offer with the inverse of isRenewFlow. areEqual against
                    // Boolean.TRUE treats null as not true. Example: isPremium null and
                    // isRenewFlow false gives NavigateToOfferScreen(true).
                    if (Intrinsics.areEqual(isPremium, Boolean.TRUE)) {
                        if (Intrinsics.areEqual(renewEnabled, Boolean.TRUE) && isRenewFlow) {

                            OfferNavigation.NavigateToOfferScreen navigateToOffer = new OfferNavigation.NavigateToOfferScreen(false);
                            offerControllerViewModel.getMutableNavigation().setValue(new Event<>(navigateToOffer));

                        } else {

                            OfferNavigation.Close close = OfferNavigation.Close.INSTANCE;
                            offerControllerViewModel.getMutableNavigation().setValue(new Event<>(close));

                        }
                    } else {

                        OfferNavigation.NavigateToOfferScreen navigateToOffer2 = new OfferNavigation.NavigateToOfferScreen(!isRenewFlow);
                        offerControllerViewModel.getMutableNavigation().setValue(new Event<>(navigateToOffer2));

                    }
                } else if (status2 instanceof Status2.StatusError) {
                    LoadingScreenBinding loadingScreenBinding6 = offerControllerFragment.getBinding();
                    Intrinsics.checkNotNull(loadingScreenBinding6);
                    View progressView = loadingScreenBinding6.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
                    progressView.setVisibility(View.GONE);
                    LoadingScreenBinding loadingScreenBinding7 = offerControllerFragment.getBinding();
                    Intrinsics.checkNotNull(loadingScreenBinding7);
                    Group group3 = loadingScreenBinding7.contentGroup;
                    Intrinsics.checkNotNullExpressionValue(group3, "binding.contentGroup");
                    group3.setVisibility(View.VISIBLE);
                    // When errorCode is non-null, the code view is shown with msg_error_code
                    // formatted with that code, and unit is set so the check below leaves the view
                    // visible. When it is null, the code view is hidden.
                    Number errorCode = ((Status2.StatusError) status2).getErrorCode();
                    if (errorCode != null) {
                        errorCode.intValue();
                        LoadingScreenBinding loadingScreenBinding8 = offerControllerFragment.getBinding();
                        Intrinsics.checkNotNull(loadingScreenBinding8);
                        View errorCodeView = loadingScreenBinding8.statePanel.errorCodeText;
                        Intrinsics.checkNotNullExpressionValue(errorCodeView, "binding.statePanel.errorCodeText");
                        errorCodeView.setVisibility(View.VISIBLE);
                        LoadingScreenBinding loadingScreenBinding9 = offerControllerFragment.getBinding();
                        Intrinsics.checkNotNull(loadingScreenBinding9);
                        loadingScreenBinding9.statePanel.errorCodeText.setText(offerControllerFragment.getString(R.string.msg_error_code, errorCode));
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        LoadingScreenBinding loadingScreenBinding10 = offerControllerFragment.getBinding();
                        Intrinsics.checkNotNull(loadingScreenBinding10);
                        View errorCodeView2 = loadingScreenBinding10.statePanel.errorCodeText;
                        Intrinsics.checkNotNullExpressionValue(errorCodeView2, "binding.statePanel.errorCodeText");
                        errorCodeView2.setVisibility(View.GONE);
                    }
                    LoadingScreenBinding loadingScreenBinding11 = offerControllerFragment.getBinding();
                    Intrinsics.checkNotNull(loadingScreenBinding11);
                    // The message here is always the default error text, whereas the
                    // cancel-subscription branch prefers the message carried by the error.
                    loadingScreenBinding11.statePanel.errorMessageText.setText(offerControllerFragment.getString(R.string.msg_default_error_message));
                    LoadingScreenBinding loadingScreenBinding12 = offerControllerFragment.getBinding();
                    Intrinsics.checkNotNull(loadingScreenBinding12);
                    // The retry listener is built from the fragment and 18, and is set anew on
                    // each Error delivery, replacing any earlier listener on the button.
                    loadingScreenBinding12.statePanel.retryButton.setOnClickListener(new ViewClickListener(offerControllerFragment, 18));
                }
            }

            return;
        }


        // Cancel-subscription screen, reached for every id not matched above. Idle shows only
        // progress. Success shows the content group with an HTML title and message and an optional
        // CTA. Error shows the error group with a message and an optional code. Any other result
        // subtype changes nothing.
        CancelSubscriptionSuccessFragment cancelSubscriptionSuccessFragment =
                (CancelSubscriptionSuccessFragment) target;
        CancelSubscriptionResult cancelSubscriptionResult = (CancelSubscriptionResult) obj;

        Intrinsics.checkNotNullParameter(cancelSubscriptionSuccessFragment, "this$0");

        if (cancelSubscriptionResult instanceof CancelSubscriptionResult.Idle) {
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding);
            View progressView = paymentScreenBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
            progressView.setVisibility(View.VISIBLE);
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding2 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding2);
            Group group4 = paymentScreenBinding2.groupContent;
            Intrinsics.checkNotNullExpressionValue(group4, "binding.groupContent");
            group4.setVisibility(View.GONE);
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding3 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding3);
            Group group5 = paymentScreenBinding3.groupError;
            Intrinsics.checkNotNullExpressionValue(group5, "binding.groupError");
            group5.setVisibility(View.GONE);
        } else if (cancelSubscriptionResult instanceof CancelSubscriptionResult.Success) {
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding4 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding4);
            View progressView = paymentScreenBinding4.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
            progressView.setVisibility(View.GONE);
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding5 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding5);
            Group group6 = paymentScreenBinding5.groupContent;
            Intrinsics.checkNotNullExpressionValue(group6, "binding.groupContent");
            group6.setVisibility(View.VISIBLE);
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding6 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding6);
            Group group7 = paymentScreenBinding6.groupError;
            Intrinsics.checkNotNullExpressionValue(group7, "binding.groupError");
            group7.setVisibility(View.GONE);
            CancelSubscription cancelSubscription = ((CancelSubscriptionResult.Success) cancelSubscriptionResult).getData();
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding7 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding7);
            TextView titleTextView = paymentScreenBinding7.textViewHeader;
            String header = cancelSubscription.getHeader();
            // A null header or detailHeader is replaced before fromHtml. fromHtml therefore always
            // receives a string, and the title and message views are overwritten on every success.
            if (header == null) {
                header = "";
            }
            titleTextView.setText(HtmlCompat.fromHtml(header, HtmlCompat.FROM_HTML_MODE_LEGACY));
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding8 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding8);
            TextView messageTextView = paymentScreenBinding8.textViewSubHead;
            String detailHeader = cancelSubscription.getDetailHeader();
            if (detailHeader == null) {
                detailHeader = "";
            }
            messageTextView.setText(HtmlCompat.fromHtml(detailHeader, HtmlCompat.FROM_HTML_MODE_LEGACY));
            // CollectionsKt.getOrNull is called with 0 and the cta list. Only a non-null CtaData makes the
            // cancel-membership button visible and sets its text and a FeedClickListener built
            // from 4, the CTA data and the fragment; this branch never hides the button again.
            CtaData ctaData = kotlin.collections.CollectionsKt.getOrNull(cancelSubscription.getCta(), 0);
            if (ctaData != null) {
                FragmentCancelSubscriptionSuccessBinding paymentScreenBinding9 = cancelSubscriptionSuccessFragment.getViewBinding();
                Intrinsics.checkNotNull(paymentScreenBinding9);
                View cancelMembershipView = paymentScreenBinding9.btnCancelMembership;
                Intrinsics.checkNotNullExpressionValue(cancelMembershipView, "binding.btnCancelMembership");
                cancelMembershipView.setVisibility(View.VISIBLE);
                FragmentCancelSubscriptionSuccessBinding paymentScreenBinding10 = cancelSubscriptionSuccessFragment.getViewBinding();
                Intrinsics.checkNotNull(paymentScreenBinding10);
                paymentScreenBinding10.btnCancelMembership.setText(ctaData.getText());
                FragmentCancelSubscriptionSuccessBinding paymentScreenBinding11 = cancelSubscriptionSuccessFragment.getViewBinding();
                Intrinsics.checkNotNull(paymentScreenBinding11);
                paymentScreenBinding11.btnCancelMembership.setOnClickListener(new FeedClickListener(4, ctaData, cancelSubscriptionSuccessFragment));
            }
        } else if (cancelSubscriptionResult instanceof CancelSubscriptionResult.Error) {
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding12 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding12);
            View progressView = paymentScreenBinding12.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBar");
            progressView.setVisibility(View.GONE);
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding13 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding13);
            Group group8 = paymentScreenBinding13.groupContent;
            Intrinsics.checkNotNullExpressionValue(group8, "binding.groupContent");
            group8.setVisibility(View.GONE);
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding14 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding14);
            Group group9 = paymentScreenBinding14.groupError;
            Intrinsics.checkNotNullExpressionValue(group9, "binding.groupError");
            group9.setVisibility(View.VISIBLE);
            CancelSubscriptionResult.Error error = (CancelSubscriptionResult.Error) cancelSubscriptionResult;
            Number errorCode = error.getErrorCode();
            String errorMessage = error.getMessage();
            // A message of length zero is replaced by msg_default_error_message. The length check
            // dereferences message, so the error must always carry a non-null message.
            if (errorMessage.length() == 0) {
                errorMessage = cancelSubscriptionSuccessFragment.getString(R.string.msg_default_error_message);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.msg_default_error_message)");
            }
            // Same code-or-hide logic as the offer branch. A non-null errorCode fills
            // textViewErrorCode through msg_error_code and sets unit, while a null one leaves unit
            // null so the view is hidden below.
            if (errorCode != null) {
                errorCode.intValue();
                FragmentCancelSubscriptionSuccessBinding paymentScreenBinding15 = cancelSubscriptionSuccessFragment.getViewBinding();
                Intrinsics.checkNotNull(paymentScreenBinding15);
                View errorCodeView = paymentScreenBinding15.errorLayout.errorCodeText;
                Intrinsics.checkNotNullExpressionValue(errorCodeView, "binding.errorLayout.errorCodeText");
                errorCodeView.setVisibility(View.VISIBLE);
                FragmentCancelSubscriptionSuccessBinding paymentScreenBinding16 = cancelSubscriptionSuccessFragment.getViewBinding();
                Intrinsics.checkNotNull(paymentScreenBinding16);
                paymentScreenBinding16.errorLayout.errorCodeText.setText(cancelSubscriptionSuccessFragment.getString(R.string.msg_error_code, errorCode));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                FragmentCancelSubscriptionSuccessBinding paymentScreenBinding17 = cancelSubscriptionSuccessFragment.getViewBinding();
                Intrinsics.checkNotNull(paymentScreenBinding17);
                View errorCodeView2 = paymentScreenBinding17.errorLayout.errorCodeText;
                Intrinsics.checkNotNullExpressionValue(errorCodeView2, "binding.errorLayout.errorCodeText");
                errorCodeView2.setVisibility(View.GONE);
            }
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding18 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding18);
            paymentScreenBinding18.errorLayout.errorMessageText.setText(errorMessage);
            FragmentCancelSubscriptionSuccessBinding paymentScreenBinding19 = cancelSubscriptionSuccessFragment.getViewBinding();
            Intrinsics.checkNotNull(paymentScreenBinding19);
            // The retry listener is built from the fragment and 19, and setOnClickListener
            // replaces any listener left from an earlier Error delivery.
            paymentScreenBinding19.errorLayout.retryButton.setOnClickListener(new ViewClickListener(cancelSubscriptionSuccessFragment, 19));
        }

    }
}
