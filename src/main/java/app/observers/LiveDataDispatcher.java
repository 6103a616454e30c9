/*
 * Forwards LiveData emissions to the app's screens. Each instance serves one screen and one value
 * type, chosen by an integer id given at construction. onChanged switches on that id and casts the
 * stored target and the emitted value to the types that branch expects. The branch then updates
 * views, navigates, starts intents, or hands off to a static handler on the screen class. Most
 * branches unwrap an Event and act only when getContentIfNotHandled yields non-null content; the
 * others take plain lists, Results or UI state objects directly.
 */
package app.observers;

import app.paging.adapter.FooterListAdapter;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ViewKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.api.AuthApi;
import bookmark.ui.FeedEvent;
import app.support.DeepLinks;
import com.valbeto.features.newsfeed.grid.ui.CategoryGridFragment;
import app.categorygrid.NewsGridFeedUiState;
import kotlin.collections.CollectionsKt;
import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.commons.share.ShareInfo;
import com.valbeto.epaper.epaperedition.data.model.EditionInfo;
import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment;
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;
import com.valbeto.epaper.epapermain.ui.EpaperFragment;
import com.valbeto.epaper.magazine.ui.MagazineControllerFragment;
import com.valbeto.epaper.subscription.ui.EpaperDetailSubscriptionIntroFragment;
import com.valbeto.epaper.subscription.ui.EpaperSubscriptionIntroFragment;
import com.valbeto.features.bookmark.ui.BookmarkFragment;
import com.valbeto.features.categorypreference.ui.CategoryPreferenceFragment;
import com.valbeto.features.login.ui.mobile.LoginFragment;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment;
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment;
import com.valbeto.features.profile.ui.profile.FeedbackFragment;
import com.valbeto.features.profile.ui.profile.ProfileSettingsHeadlessFragment;
import com.valbeto.features.ralmeto.ui.RalmetoFragment;
import com.valbeto.features.beldanor.ui.QrInfoFragment;
import com.valbeto.features.subscription.data.repository.CtaData;
import com.valbeto.features.subscription.data.repository.OfferPlan;
import com.valbeto.features.subscription.data.repository.SubscriptionOfferData;
import com.valbeto.features.subscription.ui.offer.OfferFragment;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;
import com.valbeto.features.videofeed.summary.ui.VideoSummaryFragment;
import com.valbeto.libraries.actions.data.EpaperMagazineInternalDeepLinkData;
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData;
import com.valbeto.libraries.actions.data.NewsFeedHomeDeepLinkData;
import com.valbeto.ui.MainActivity;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
import app.databinding2.ImageViewerBinding;
import app.deeplink6.Openable;
import app.feedback2.FeedbackHelper;
import app.epaper.imagedownload.EpaperEnableState;
import app.epaper.imagedownload.PermissionState;
import event.Event;
import elmera.ElmeRaHelper;
import app.action.OpenableActionItem;
import coroutines.CoroutinesModule;
import app.home.FtueUiState;
import app.update.ResultUnwrapper;
import app.imageloader.GlideImageLoader;
import app.imageloader.ImageLoader;
import app.imageloader.ImageLoaderDefaults;
import app.imageloader.ImageOptions;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.magazine.ui.ControllerEvent;
import app.offer.ui.OfferState;
import app.offer.ui.OfferLinkSpan;
import app.binding3.DetailScreenBinding;
import app.binding3.PlanItemBinding;
import profile.ui.FeedbackViewModel;
import scannerbinding.RecyclerScreenBinding;
import features.ralmeto.viewmodel.RalmetoErrorMapper;
import databinding.RashifalFragmentBinding;
import app.lanvivik.DbRalmeto;
import app.core.logging.ExceptionLogger;
import app.network.result.NetworkStateData;
import app.network.result.Result;
import tracking.NavigationHelper;
import config.TabConfig;
import kotlin.text.StringsKt;
import app.video.VideoViewHolder;
import ui.binding.FabViewPagerBinding;
import videofeed.player.VideoFeedUiState;
import app.observers2.BaseWebBridgeFragment;
import app.observers2.BaseWebBridgeViewModel;
import app.webview2.WebViewFragment;

/**
 * Routes LiveData updates to the screen handler selected by {@link #id}.
 */
public final class LiveDataDispatcher implements Observer {

    /**
     * Selects the onChanged branch. Values 0 to 21 have dedicated cases, and every other value,
     * including negative ones, falls to the default MainActivity branch.
     */
    public final int id;

    /**
     * The object the chosen branch works on. Its type depends on id: usually a fragment, but a
     * SwipeRefreshLayout for id 11 and a MainActivity for the default branch.
     */
    public final Object target;

    /**
     * Nothing here checks that target matches id, so a mismatched pair only fails with a
     * ClassCastException on the first onChanged call. For example, an EpaperFragment passed with
     * id 0 breaks when cast to EpaperCropFragment.
     */
    public LiveDataDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * LiveData calls this with each new value, and the value is cast without checking to the type
     * its branch expects. Each instance must therefore observe a LiveData of exactly that type, or
     * the cast throws.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The whole switch is wrapped so that any failure, checked or unchecked, reaches the
        // LiveData caller unchanged through sneakyThrow rather than wrapped in another exception.
        try {
            switch (this.id) {
                case 0: {
                    Fragment epaperCropFragment = (EpaperCropFragment) this.target;
                    Event event = (Event) obj;
                    int initialState = EpaperCropFragment.INITIAL_STATE;
                    // Acts only when the event yields a PermissionState. Request 1 shows the
                    // storage-denied toast, request 2 the never-ask-again toast, and any other
                    // request value is ignored without feedback.
                    PermissionState state = (PermissionState) event.getContentIfNotHandled();
                    if (state != null) {
                        int request = state.getType();
                        if (request != 1) {
                            if (request == 2) {
                                Toast.makeText(epaperCropFragment.requireContext(), R.string.permission_storage_never_ask_again, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(epaperCropFragment.requireContext(), R.string.permission_storage_denied, Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                case 1: {
                    EpaperDetailFragment epaperDetailFragment = (EpaperDetailFragment) this.target;
                    Event event = (Event) obj;
                    int defaultPageIndex = EpaperDetailFragment.DEFAULT_PAGE_INDEX;
                    // Null content means there is nothing to do. A Success carries an
                    // EpaperEnableState, an Error shows the generic date-check message, and any
                    // other Result kind, such as loading, is ignored.
                    Result result = (Result) event.getContentIfNotHandled();
                    if (result != null) {
                        if (result instanceof Result.Success) {
                            EpaperEnableState enableState = (EpaperEnableState) ((Result.Success) result).getData();
                            // When the state reports the feature as not enabled, its own message
                            // is shown in a toast. When enabled, type chooses between "download"
                            // and "crop", and any other type does nothing.
                            if (enableState.getResult()) {
                                String type = enableState.getType();
                                if (Intrinsics.areEqual(type, "download")) {
                                    // On API 33 and later, page details are requested directly
                                    // without asking for WRITE_EXTERNAL_STORAGE. Older versions go
                                    // through runWithPermissions, which receives separate
                                    // callbacks for rationale, denial, never-ask-again and the
                                    // granted action; each is bound to this fragment.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        epaperDetailFragment.requestPageDetails();
                                    } else {
                                        extensions.RequestPermissionKt.requestPermission(epaperDetailFragment,
                                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                                new StorageShowRationaleRef(epaperDetailFragment),
                                                new StorageDeniedRef(epaperDetailFragment),
                                                new StorageNeverAskAgainRef(epaperDetailFragment),
                                                new DetailStorageActionRef(epaperDetailFragment));
                                    }
                                } else if (Intrinsics.areEqual(type, "crop")) {
                                    // requireView throws IllegalStateException when the fragment
                                    // has no view, so this path needs the view to exist when the
                                    // event arrives.
                                    View view = epaperDetailFragment.requireView();
                                    NavController controller = ViewKt.findNavController(view);
                                    NavDestination currentDestination = controller.getCurrentDestination();
                                    // only navigate while the detail screen is still on top
                                    if (currentDestination != null
                                            && currentDestination.getId() == R.id.epaperDetailFragment) {
                                        ImageViewerBinding binding = epaperDetailFragment.binding;
                                        // binding, name and date are Kotlin lateinit-style fields.
                                        // Each one that is still unset raises an
                                        // uninitialized-property exception naming that field,
                                        // before any navigation happens.
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        int currentItem = binding.viewPager.getCurrentItem();
                                        // Navigates only when the pager position is within the
                                        // loaded editions. For example, with 3 editions a current
                                        // item of 2 opens the crop screen, while a current item of
                                        // 3 does nothing.
                                        if (epaperDetailFragment.editions.size() > currentItem) {
                                            EditionInfo info = epaperDetailFragment.editions.get(currentItem);
                                            EpaperDirections.Companion companion = EpaperDirections.Companion;
                                            String name = epaperDetailFragment.name;
                                            if (name == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("name");
                                                throw null;
                                            }
                                            String date = epaperDetailFragment.date;
                                            if (date == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("date");
                                                throw null;
                                            }
                                            String imageUrl = info.getImgHigh();
                                            ShareInfo shareInfo = info.getShareInfo();
                                            String shareUrl;
                                            // A missing ShareInfo and a ShareInfo without a url
                                            // both produce an empty string. The crop action
                                            // therefore always receives a non-null share URL.
                                            if (shareInfo == null || (shareUrl = shareInfo.shareUrl) == null) {
                                                shareUrl = "";
                                            }
                                            String pageTitle = info.getPage();
                                            int pageIndex = epaperDetailFragment.getEditionType();
                                            int editionId = epaperDetailFragment.getEpaperCode();
                                            companion.getClass();
                                            // The crop action carries the edition code, edition type,
                                            // name and date from the fragment, plus the image URL,
                                            // share URL and title of the page currently shown.
                                            controller.navigate(new EpaperDirections.ActionDetailToCrop(name, date, imageUrl,
                                                    shareUrl, pageTitle, editionId, pageIndex));
                                        }
                                    }
                                }
                            } else {
                                // Uses getContext rather than requireContext, unlike the crop path
                                // above.
                                Toast.makeText(epaperDetailFragment.getContext(), enableState.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (result instanceof Result.Error) {
                            Toast.makeText(epaperDetailFragment.getContext(),
                                    epaperDetailFragment.getString(R.string.epaper_date_check_error_msg), 0).show();
                        }
                    }
                    return;
                }
                case 2: {
                    EpaperFragment epaperFragment = (EpaperFragment) this.target;
                    // The emitted list is handed straight to the adapter. ListAdapter diffs it
                    // against the current list in the background before updating rows.
                    List list = (List) obj;
                    int defaultFlag = EpaperFragment.DEFAULT_FLAG;
                    ListAdapter listAdapter = epaperFragment.epaperAdapter;
                    // epaperAdapter must be assigned before the first emission; otherwise the
                    // uninitialized-property exception for epaperAdapter is thrown.
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("epaperAdapter");
                        throw null;
                    }
                    listAdapter.submitList(list);
                    return;
                }
                case 3: {
                    Fragment magazineControllerFragment = (MagazineControllerFragment) this.target;
                    Event event = (Event) obj;
                    int defaultValue = MagazineControllerFragment.DEFAULT_VALUE;
                    // Unlike most branches, a null Event is tolerated here and simply ignored, as
                    // is an event whose content is null.
                    if (event != null) {
                        ControllerEvent controllerEvent = (ControllerEvent) event.getContentIfNotHandled();
                        if (controllerEvent != null) {
                            // Allowed opens the magazine through an internal deep link from this
                            // destination, and Denied starts the login flow labelled "e-Paper".
                            // Unknown closes this screen with navigateUp. Any other
                            // ControllerEvent subtype throws IllegalStateException.
                            if (controllerEvent instanceof ControllerEvent.Allowed) {
                                // Log calls are made only when Timber reports at least one tree.
                                if (Timber.treeCount() > 0) {
                                    Timber.log(Log.VERBOSE, (Throwable) null, "MagazineControllerFragment navigate to magazine screen");
                                }
                                Openable.DeepLinkOpenable action = DeepLinks.toDeepLinkAction(new EpaperMagazineInternalDeepLinkData());
                                Context context = magazineControllerFragment.requireContext();
                                NavigationHelper.navigate(action, context, R.id.magazineControllerFragment, 4);
                            } else if (controllerEvent instanceof ControllerEvent.Denied) {
                                if (Timber.treeCount() > 0) {
                                    Timber.log(Log.VERBOSE, (Throwable) null, "MagazineControllerFragment navigate to login screen");
                                }
                                Openable.DeepLinkOpenable action = DeepLinks.toDeepLinkAction(
                                        new LoginFlowControllerDeepLinkData("e-Paper", false, null, false, false));
                                Context context = magazineControllerFragment.requireContext();
                                NavigationHelper.navigate(action, context, null, 6);
                            } else {
                                if (!(controllerEvent instanceof ControllerEvent.Unknown)) {
                                    throw new IllegalStateException("unknown magazine navigation event");
                                }
                                if (Timber.treeCount() > 0) {
                                    Timber.log(Log.VERBOSE, (Throwable) null, "MagazineControllerFragment closure");
                                }
                                FragmentKt.findNavController(magazineControllerFragment).navigateUp();
                            }
                        }
                    }
                    return;
                }
                case 4: {
                    EpaperDetailSubscriptionIntroFragment epaperDetailSubscriptionIntroFragment =
                            (EpaperDetailSubscriptionIntroFragment) this.target;
                    Event event = (Event) obj;
                    int defaultValue = EpaperDetailSubscriptionIntroFragment.DEFAULT_VALUE;
                    Boolean open = (Boolean) event.getContentIfNotHandled();
                    // Only TRUE closes the screen with the detail-intro result key; FALSE or null
                    // content leaves it open.
                    if (open != null && open) {
                        epaperDetailSubscriptionIntroFragment.closeWithResult("subscription_detail_intro_open_epaper");
                    }
                    return;
                }
                case 5: {
                    EpaperSubscriptionIntroFragment epaperSubscriptionIntroFragment =
                            (EpaperSubscriptionIntroFragment) this.target;
                    Event event = (Event) obj;
                    int unsetValue = EpaperSubscriptionIntroFragment.UNSET_VALUE;
                    Boolean open = (Boolean) event.getContentIfNotHandled();
                    // Same rule as the detail intro branch: only TRUE closes, here with the plain
                    // intro result key.
                    if (open != null && open) {
                        epaperSubscriptionIntroFragment.closeWithResult("subscription_intro_open_epaper");
                    }
                    return;
                }
                case 6: {
                    BookmarkFragment bookmarkFragment = (BookmarkFragment) this.target;
                    FeedEvent feedEvent = (FeedEvent) obj;
                    int defaultValue = BookmarkFragment.DEFAULT_VALUE;
                    OpenableActionItem item;
                    // Accepted clears the footer with the shared EMPTY item. Dismissed builds an
                    // empty-bookmark prompt whose action opens the home news feed. Any other
                    // FeedEvent throws NoWhenBranch.
                    if (Intrinsics.areEqual(feedEvent, FeedEvent.Accepted.INSTANCE)) {
                        OpenableActionItem.Companion.getClass();
                        item = OpenableActionItem.EMPTY;
                    } else {
                        if (!Intrinsics.areEqual(feedEvent, FeedEvent.Dismissed.INSTANCE)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        String message = bookmarkFragment.getString(R.string.msg_empty_bookmark_news);
                        String label = bookmarkFragment.getString(R.string.label_read_top_news);
                        app.ui.base.ScreenInfo screenInfo = bookmarkFragment.screenInfo;
                        if (screenInfo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screenInfo");
                            throw null;
                        }
                        // screenInfo must already be set. The prompt's deep link passes the
                        // screen's current value and a home feed id of -1.
                        String current = screenInfo.current;
                        Long homeFeedId = -1L;
                        app.deeplink6.Openable.DeepLinkOpenable action = DeepLinks.toDeepLinkAction(
                                new NewsFeedHomeDeepLinkData(current, homeFeedId, null));
                        item = new OpenableActionItem(message, label, action);
                    }
                    bookmark.ui.OpenableFooterItem footerDelegate = bookmarkFragment.bookmarkFooterDelegate;
                    // When the footer delegate is absent, the item is still built but shown
                    // nowhere.
                    if (footerDelegate != null) {
                        footerDelegate.updateWith(item);
                    }
                    OpenableActionItem.Companion.getClass();
                    // The comparison is by reference, so only the shared EMPTY instance counts as
                    // empty.
                    if (item != OpenableActionItem.EMPTY) {
                        bookmarkFragment.getViewModel().getClass();
                    }
                    return;
                }
                case 7: {
                    CategoryPreferenceFragment categoryPreferenceFragment = (CategoryPreferenceFragment) this.target;
                    Event event = (Event) obj;
                    CategoryPreferenceFragment.Companion companion = CategoryPreferenceFragment.Companion;
                    // Only event type 1 is handled, and it closes the screen. Any other non-null
                    // value throws IllegalArgumentException, so new event types need a branch
                    // here.
                    Integer eventType = (Integer) event.getContentIfNotHandled();
                    if (eventType != null) {
                        if (eventType.intValue() != 1) {
                            throw new IllegalArgumentException("No Event handler have");
                        }
                        categoryPreferenceFragment.closeScreen();
                    }
                    return;
                }
                case 8: {
                    LoginFragment loginFragment = (LoginFragment) this.target;
                    Event event = (Event) obj;
                    Boolean requestHint = (Boolean) event.getContentIfNotHandled();
                    // A phone-number hint request is started only for TRUE content, and
                    // mCredential must be assigned first.
                    if (requestHint != null && requestHint) {
                        CredentialsClient credentialClient = loginFragment.mCredential;
                        if (credentialClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCredential");
                            throw null;
                        }
                        // The picker's default config, for phone numbers only.
                        CredentialPickerConfig config = new CredentialPickerConfig.Builder().build();
                        String[] accountTypes = new String[0];
                        HintRequest request = new HintRequest.Builder().setHintPickerConfig(config)
                                .setEmailAddressIdentifierSupported(false).setPhoneNumberIdentifierSupported(true)
                                .setAccountTypes(accountTypes).build();
                        // Play services' client builds the picker's PendingIntent (its session id
                        // and the marshalled HintRequest) itself.
                        PendingIntent pendingIntent = credentialClient.getHintPickerIntent(request);
                        if (pendingIntent != null) {
                            try {
                                // The picker result comes back to the fragment under
                                // hintRequestCode. If no activity handles it, the
                                // ActivityNotFoundException is reported as "login_exception"
                                // instead of crashing the screen.
                                loginFragment.startIntentSenderForResult(pendingIntent.getIntentSender(),
                                        loginFragment.hintRequestCode, null, 0, 0, 0, null);
                            } catch (ActivityNotFoundException e) {
                                ExceptionLogger.INSTANCE.logNormal("login_exception", "Request hint failed", e);
                            }
                        }
                    }
                    return;
                }
                case 9:
                    // Ids 9, 10, 11, 19 and 20 forward to static handlers on the screen classes.
                    // They pass the target and the value cast to those handlers' parameter types.
                    NewsDetailFragment.setupObservers((NewsDetailFragment) this.target, (Event) obj);
                    return;
                case 10:
                    BaseNewsFeedFragment.onPagedListChanged((BaseNewsFeedFragment) this.target, (PagedList) obj);
                    return;
                case 11:
                    // For id 11 the target is the SwipeRefreshLayout itself rather than a
                    // fragment, and the value is the network state.
                    BaseNewsFeedFragment.updateRefreshState((SwipeRefreshLayout) this.target, (NetworkStateData) obj);
                    return;
                case 12: {
                    FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                    Event event = (Event) obj;
                    int defaultValue = FeedbackFragment.DEFAULT_VALUE;
                    // A null Event and a null message are both ignored. Otherwise the message goes
                    // into a feedback email built through the view model's feedback helper.
                    if (event != null) {
                        String message = (String) event.getContentIfNotHandled();
                        if (message != null) {
                            FeedbackViewModel viewModel = feedbackFragment.getViewModel();
                            viewModel.getClass();
                            ElmeRaHelper feedbackSender = viewModel.profileSettingHelper;
                            feedbackSender.getClass();
                            Context context = feedbackSender.getContext();
                            // The email intent is built from the premium-member feedback string
                            // resource and the emitted message.
                            Intent intent = new FeedbackHelper(context).createFeedbackIntent(R.string.feedback_premium_member, message, null);
                            boolean started;
                            // The intent is started only if some activity resolves it, which
                            // avoids ActivityNotFoundException when no email app is installed.
                            // FLAG_ACTIVITY_NEW_TASK lets the sender's Context
                            // start it even when it is not an Activity.
                            if (intent.resolveActivity(feedbackSender.getContext().getPackageManager()) != null) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                feedbackSender.getContext().startActivity(intent);
                                started = true;
                            } else {
                                started = false;
                            }
                            // The email-sent analytics event is tracked only when an activity was
                            // actually started.
                            if (started) {
                                viewModel.profileTelemetry.trackFeedbackShared("Subscription");
                            }
                        }
                    }
                    return;
                }
                case 13: {
                    ProfileSettingsHeadlessFragment profileSettingsFragment = (ProfileSettingsHeadlessFragment) this.target;
                    Event event = (Event) obj;
                    // Any non-null Unit content pops this screen off the navigation back stack;
                    // the content itself carries no data.
                    if ((Unit) event.getContentIfNotHandled() != null) {
                        FragmentKt.findNavController(profileSettingsFragment).popBackStack();
                    }
                    return;
                }
                case 14: {
                    RalmetoFragment ralmetoFragment = (RalmetoFragment) this.target;
                    Result result = (Result) obj;
                    RalmetoFragment.Companion companion = RalmetoFragment.Companion;
                    // The footer is updated for every Result before the branch below. The Result
                    // is mapped to a load state, with errors turned into text by
                    // RalmetoErrorMapper. A null adapter skips the footer update.
                    FooterListAdapter footerAdapter = ralmetoFragment.getAdapter();
                    if (footerAdapter != null) {
                        footerAdapter.updateFooterValue(CoroutinesModule.mapError(ResultUnwrapper.toLoadState(result),
                                new RalmetoErrorMapper(ralmetoFragment)));
                    }
                    // SuccessAndLoading and Success render the same way: hide progress, show the
                    // page heading and submit the ralmeto list. Error only hides progress, and
                    // Loading only shows it.
                    if (result instanceof Result.SuccessAndLoading) {
                        RashifalFragmentBinding binding = ralmetoFragment.getBinding();
                        // checkNotNull throws a NullPointerException if an emission arrives while
                        // binding is null.
                        Intrinsics.checkNotNull(binding);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.textPageHead.setVisibility(View.VISIBLE);
                        TextView pageHeadText = binding.textPageHead;
                        DbRalmeto ralmeto = (DbRalmeto) ((Result.SuccessAndLoading) result).getData();
                        pageHeadText.setText(ralmeto.getPageHead());
                        ListAdapter listAdapter = ralmetoFragment.getAdapter();
                        if (listAdapter != null) {
                            listAdapter.submitList(ralmeto.getData());
                        }
                    } else if (result instanceof Result.Success) {
                        RashifalFragmentBinding binding = ralmetoFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.textPageHead.setVisibility(View.VISIBLE);
                        TextView pageHeadText = binding.textPageHead;
                        DbRalmeto ralmeto = (DbRalmeto) ((Result.Success) result).getData();
                        pageHeadText.setText(ralmeto.getPageHead());
                        ListAdapter listAdapter = ralmetoFragment.getAdapter();
                        if (listAdapter != null) {
                            listAdapter.submitList(ralmeto.getData());
                        }
                    } else if (result instanceof Result.Error) {
                        RashifalFragmentBinding binding = ralmetoFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        binding.progressBar.setVisibility(View.GONE);
                    } else if (result instanceof Result.Loading) {
                        RashifalFragmentBinding binding = ralmetoFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                case 15: {
                    QrInfoFragment qrInfoFragment = (QrInfoFragment) this.target;
                    Result result = (Result) obj;
                    // A title is present only for successful data; a null leaves the toolbar
                    // unchanged. An empty string falls back to the title_qr_info resource, so a
                    // blank title is never shown.
                    String title = (String) ResultUnwrapper.getDataOrNull(result);
                    if (title != null) {
                        if (title.length() == 0) {
                            title = qrInfoFragment.getResources().getString(R.string.title_qr_info);
                        }
                        RecyclerScreenBinding binding = qrInfoFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        binding.toolbar.setTitle(title);
                    }
                    return;
                }
                case 16: {
                    OfferFragment offerFragment = (OfferFragment) this.target;
                    Event event = (Event) obj;
                    // Null content does nothing. Each OfferState subtype sets the progress bar,
                    // content group and error group, and subtypes not listed are ignored.
                    OfferState offerState = (OfferState) event.getContentIfNotHandled();
                    if (offerState != null) {
                        // Loading shows only the progress bar and hides both the content and error
                        // groups.
                        if (offerState instanceof OfferState.Loading) {
                            DetailScreenBinding binding = offerFragment.getBinding();
                            Intrinsics.checkNotNull(binding);
                            binding.progressBar.setVisibility(View.VISIBLE);
                            binding.contentGroup.setVisibility(View.GONE);
                            binding.emptyGroup.setVisibility(View.GONE);
                        } else if (offerState instanceof OfferState.OfferData) {
                            SubscriptionOfferData offerData = ((OfferState.OfferData) offerState).getOfferData();
                            DetailScreenBinding binding = offerFragment.getBinding();
                            Intrinsics.checkNotNull(binding);
                            String header = offerData.getPackageOfferText();
                            Unit headerShown;
                            // A non-null header is shown with its text, and a null one hides the
                            // header view. The sub-header and the subscribe button below follow
                            // the same pattern.
                            if (header != null) {
                                binding.titleText.setVisibility(View.VISIBLE);
                                binding.titleText.setText(header);
                                headerShown = Unit.INSTANCE;
                            } else {
                                headerShown = null;
                            }
                            if (headerShown == null) {
                                binding.titleText.setVisibility(View.GONE);
                            }
                            binding.titleText.setVisibility(offerFragment.getDeepLinkData().getShowMastHead() ? View.VISIBLE : View.GONE);
                            // The logo and premium label are visible only when the showBranding
                            // argument is true.
                            binding.imageView2.setVisibility(offerFragment.getDeepLinkData().getShowMastHead() ? View.VISIBLE : View.GONE);
                            binding.imageView3.setVisibility(offerFragment.getDeepLinkData().getShowMastHead() ? View.VISIBLE : View.GONE);
                            String subHeader = offerData.getPackageOfferSubText();
                            Unit subHeaderShown;
                            if (subHeader != null) {
                                binding.subtitleText.setVisibility(View.VISIBLE);
                                binding.subtitleText.setText(subHeader);
                                subHeaderShown = Unit.INSTANCE;
                            } else {
                                subHeaderShown = null;
                            }
                            if (subHeaderShown == null) {
                                binding.subtitleText.setVisibility(View.GONE);
                            }
                            GlideImageLoader.Companion loaderCompanion = GlideImageLoader.Companion;
                            Context context = offerFragment.requireContext();
                            GlideImageLoader imageLoader = loaderCompanion.getInstance(context);
                            ImageView imageView = binding.imageView1;
                            String imageUrl = offerData.getOfferImageUrl();
                            ImageOptions imageOptions = offerFragment.imageRequest;
                            if (imageOptions == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("imageOptions");
                                throw null;
                            }
                            // The image is loaded through ImageLoader.DefaultImpls with the
                            // fragment's imageOptions, which must already be assigned or the
                            // uninitialized-property exception is thrown.
                            ImageLoaderDefaults.load(imageLoader, imageView, imageUrl, imageOptions);
                            String terms = offerFragment.getString(R.string.msg_terms_and_condition);
                            SpannableString termsText = new SpannableString(terms);
                            // make the text from "T&C" to the end clickable
                            termsText.setSpan(new OfferLinkSpan(offerFragment),
                                    StringsKt.indexOf(termsText, "T&C", 0, false), termsText.length(), 33);
                            // LinkMovementMethod is what lets the clickable terms span receive
                            // taps in a TextView.
                            binding.bodyText.setMovementMethod(LinkMovementMethod.getInstance());
                            binding.bodyText.setText(termsText);
                            // Only the first CTA is used, for the button text. A null or empty
                            // list hides the subscribe button.
                            List<CtaData> ctaList = offerData.getCta();
                            CtaData ctaData;
                            Unit ctaShown;
                            if (ctaList != null && (ctaData = CollectionsKt.getOrNull(ctaList, 0)) != null) {
                                binding.actionButton.setVisibility(View.VISIBLE);
                                binding.actionButton.setText(ctaData.getText());
                                ctaShown = Unit.INSTANCE;
                            } else {
                                ctaShown = null;
                            }
                            if (ctaShown == null) {
                                binding.actionButton.setVisibility(View.GONE);
                            }
                            // At most two plans are bound: index 0 to the first layout and index 1
                            // to the second. The first plan is marked as the only one when exactly
                            // one plan exists. For example, one plan passes true, while three
                            // plans pass false and the third is dropped.
                            Iterator iterator = CollectionsKt.take(offerData.getPlans(), 2).iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                // Guards against the running counter wrapping past
                                // Integer.MAX_VALUE into a negative index.
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                OfferPlan offerPlan = (OfferPlan) next;
                                if (index != 0) {
                                    if (index == 1) {
                                        PlanItemBinding planTwo = binding.itemTwo;
                                        offerFragment.bindPlan(planTwo, offerPlan, false);
                                    }
                                } else {
                                    PlanItemBinding planOne = binding.itemOne;
                                    offerFragment.bindPlan(planOne, offerPlan, offerData.getPlans().size() == 1);
                                }
                                index = nextIndex;
                            }
                            // The click listeners are attached before the simulated click below,
                            // so that click reaches the first plan's listener.
                            binding.itemOne.root.setOnClickListener(new ViewClickListener(offerFragment, 20));
                            binding.itemTwo.root.setOnClickListener(new ViewClickListener2(offerFragment, 17));
                            binding.actionButton.setOnClickListener(new ClickDispatcher(offerFragment, 13));
                            // With at least one plan, the first plan is preselected by performing
                            // a click on its container. An empty plan list leaves no plan
                            // selected.
                            if (!offerData.getPlans().isEmpty()) {
                                binding.itemOne.root.performClick();
                            }
                            binding.progressBar.setVisibility(View.GONE);
                            binding.contentGroup.setVisibility(View.VISIBLE);
                            binding.emptyGroup.setVisibility(View.GONE);
                        } else if (offerState instanceof OfferState.OfferError) {
                            DetailScreenBinding binding = offerFragment.getBinding();
                            Intrinsics.checkNotNull(binding);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.contentGroup.setVisibility(View.GONE);
                            binding.emptyGroup.setVisibility(View.VISIBLE);
                            // The generic error message is always shown. The error-code line
                            // appears only when errorCode is non-null, formatted through
                            // msg_error_code, and is hidden otherwise.
                            Number errorCode = ((OfferState.OfferError) offerState).getErrorCode();
                            String message = offerFragment.getString(R.string.msg_default_error_message);
                            Unit codeShown;
                            if (errorCode != null) {
                                errorCode.intValue();
                                binding.statePanel.errorCodeText.setVisibility(View.VISIBLE);
                                binding.statePanel.errorCodeText.setText(
                                        offerFragment.getString(R.string.msg_error_code, errorCode));
                                codeShown = Unit.INSTANCE;
                            } else {
                                codeShown = null;
                            }
                            if (codeShown == null) {
                                binding.statePanel.errorCodeText.setVisibility(View.GONE);
                            }
                            binding.statePanel.errorMessageText.setText(message);
                            // The retry button gets a fresh listener each time an error state
                            // arrives.
                            binding.statePanel.retryButton.setOnClickListener(new ClickListener(offerFragment, 13));
                        } else if (offerState instanceof OfferState.Initial) {
                            // Initial shows progress and disables the subscribe button. A later
                            // create-order success or error re-enables it.
                            DetailScreenBinding binding = offerFragment.getBinding();
                            Intrinsics.checkNotNull(binding);
                            binding.progressBar.setVisibility(View.VISIBLE);
                            binding.actionButton.setEnabled(false);
                        } else if (offerState instanceof OfferState.CreateOrderSuccess) {
                            DetailScreenBinding binding = offerFragment.getBinding();
                            Intrinsics.checkNotNull(binding);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.actionButton.setEnabled(true);
                            OfferState.CreateOrderSuccess orderState = (OfferState.CreateOrderSuccess) offerState;
                            // A successful order shows nothing here, while a failed one shows the
                            // state's own message in a toast.
                            if (!orderState.getStatus()) {
                                Toast.makeText(offerFragment.requireContext(), orderState.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (offerState instanceof OfferState.CreateOrderError) {
                            DetailScreenBinding binding = offerFragment.getBinding();
                            Intrinsics.checkNotNull(binding);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.actionButton.setEnabled(true);
                            // A create-order error always shows the generic error text, whatever
                            // the cause.
                            CharSequence text = offerFragment.requireContext().getResources()
                                    .getText(R.string.msg_default_error_message);
                            Toast.makeText(offerFragment.requireContext(), text, Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                case 17: {
                    VideoFeedFragment videoFeedFragment = (VideoFeedFragment) this.target;
                    VideoFeedUiState state = (VideoFeedUiState) obj;
                    int invalidIndex = VideoFeedFragment.INVALID_INDEX;
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, " initUIStateObserver : Response on UI " + state);
                    }
                    FabViewPagerBinding binding = videoFeedFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The update button follows showUpdateButton on every emission. Scrolling to
                    // the top happens only when the scrollToTop event yields TRUE.
                    binding.fab.setVisibility(state.getShowUpdateButton() ? View.VISIBLE : View.GONE);
                    if (Intrinsics.areEqual(state.getScrollToTop().getContentIfNotHandled(), Boolean.TRUE)) {
                        FabViewPagerBinding pagerBinding = videoFeedFragment.binding;
                        Intrinsics.checkNotNull(pagerBinding);
                        int currentItem = pagerBinding.viewPager.getCurrentItem();
                        if (Timber.treeCount() > 0) {
                            Timber.tag("VideoFeedFrag").log(Log.VERBOSE, (Throwable) null,
                                    android.support.v4.media.session.m_2.c("scrollToTop = currentItem:", currentItem, " "));
                        }
                        // detach and reattach the adapter so the pager restarts at the first item
                        RecyclerView.Adapter adapter = pagerBinding.viewPager.getAdapter();
                        pagerBinding.viewPager.setAdapter(null);
                        // With no adapter attached, setCurrentItem(0, false) jumps to the first
                        // item without animation. wasVisible is set to true before the same
                        // adapter instance is restored.
                        pagerBinding.viewPager.setCurrentItem(0, false);
                        videoFeedFragment.wasVisible = true;
                        pagerBinding.viewPager.setAdapter(adapter);
                    }
                    return;
                }
                case 18: {
                    VideoSummaryFragment videoSummaryFragment = (VideoSummaryFragment) this.target;
                    Event event = (Event) obj;
                    int defaultIndex = VideoSummaryFragment.DEFAULT_INDEX;
                    // Null content does nothing. Otherwise the holder's playback speed is set
                    // first, and only then is the holder notified with player state 7.
                    // videoViewHolder must already be assigned.
                    Float speed = (Float) event.getContentIfNotHandled();
                    if (speed != null) {
                        float floatValue = speed;
                        VideoViewHolder videoViewHolder = videoSummaryFragment.videoViewHolder;
                        if (videoViewHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoViewHolder");
                            throw null;
                        }
                        if (videoViewHolder.player != null) videoViewHolder.player.setPlaybackSpeed(floatValue);
                        videoViewHolder.notifyPlayerState(7, null, null);
                    }
                    return;
                }
                case 19:
                    ((CategoryGridFragment) this.target).pullToRefresh(((NewsGridFeedUiState) obj).getPullToRefresh());
                    return;
                case 20:
                    BaseWebBridgeFragment.onEvent((BaseWebBridgeFragment) this.target, (Event) obj);
                    return;
                case 21: {
                    WebViewFragment webViewFragment = (WebViewFragment) this.target;
                    Event event = (Event) obj;
                    WebViewFragment.Companion companion = WebViewFragment.Companion;
                    BaseWebBridgeViewModel.ViewAction action = (BaseWebBridgeViewModel.ViewAction) event.getContentIfNotHandled();
                    if (action != null) {
                        // Dismiss hands control to the activity's normal back handling.
                        if (action instanceof BaseWebBridgeViewModel.ViewAction.Dismiss) {
                            webViewFragment.requireActivity().onBackPressed();
                        } else if (action instanceof BaseWebBridgeViewModel.ViewAction.Retry) {
                            // Retry disables this fragment's back callback first, so the following
                            // back press is not intercepted by it and reaches the next enabled
                            // callback or the default behaviour.
                            OnBackPressedCallback onBackPressedCallback = webViewFragment.onBackPressedCallback;
                            if (onBackPressedCallback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                                throw null;
                            }
                            onBackPressedCallback.setEnabled(false);
                            webViewFragment.requireActivity().onBackPressed();
                        }
                    }
                    return;
                }
                default: {
                    MainActivity mainActivity = (MainActivity) this.target;
                    FtueUiState ftueUiState = (FtueUiState) obj;
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    // tabConfig must be assigned before the first FTUE state arrives, or the
                    // uninitialized-property exception is thrown.
                    TabConfig tabConfig = mainActivity.tabConfig;
                    if (tabConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tabConfig");
                        throw null;
                    }
                    // The video FTUE is scheduled only while the video tab is shown and the state
                    // asks for it; any other state changes nothing.
                    if (tabConfig.hasVideoTab && ftueUiState.getShowVideoFtue()) {
                        // An existing handler means a runnable may still be queued, so
                        // cancelPendingRunnable runs first. A new Handler on the calling thread's
                        // Looper then posts the runnable 2000 ms later. Both are stored on the
                        // activity so a later emission can cancel them.
                        if (mainActivity.getHandler() != null) {
                            mainActivity.cancelPendingRunnable();
                        }
                        mainActivity.setHandler(new Handler());
                        mainActivity.setPendingRunnable(() -> mainActivity.showTabBalloon(R.id.navigation_video));
                        mainActivity.getHandler().postDelayed(mainActivity.getPendingRunnable(), 2000L);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable from a branch is rethrown as-is, so callers see the original
            // exception type, including checked ones.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // unchanged. The RuntimeException return type only exists so callers can write throw
        // sneakyThrow(...) and satisfy flow analysis.
        throw (T) thrown;
    }
}
