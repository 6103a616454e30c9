/*
 * One Observer type serves four unrelated observation sites, chosen by kind at construction; owner
 * and payload hold the two objects each site needs and are cast back to their real types in
 * onChanged. Kind 0 hands FAB events to NewsDetailFragment, kind 1 puts paged video lists into an
 * adapter, kind 2 shows a premium prompt on a visible video page, and every other kind drives the
 * login flow from LoginControllerState events. Each cast assumes the creator paired the kind with
 * matching owner, payload and value types; a mismatch throws ClassCastException when a value
 * arrives.
 */
package com.valbeto.features.newsfeed.detail.ui;

import android.content.Context;
import android.util.Log;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;
import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData;
import com.valbeto.libraries.actions.data.LoginDeepLinkData;
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData;
import com.valbeto.libraries.actions.data.UserProfileDeepLinkData;
import com.valbeto.loginprofilepreferences.ui.LoginFlowControllerFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ui.binding.FabViewPagerBinding;

import app.support.DeepLinks;

import event.Event;

import kotlin.Pair;

import timber.log.Timber;

import app.login.LoginControllerState;
import app.login.LoginViewModel;
import app.login.SyncSignInUserPreferencesCoroutine;

import tracking.NavigationHelper;

import app.deeplink6.Openable;

import app.update.ResultUnwrapper;

import app.subscription.VideoPromptData;

import app.video.VideoFeedAdapter;
import app.video.VideoViewHolder;

import app.paging.adapter.MessageViewHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class NewsDetailUiObserver implements Observer {
    /**
     * Fixed at construction, so one instance always runs the same branch; any value other than 0,
     * 1 or 2 falls to the login-flow branch.
     */
    public final int kind;
    /**
     * owner and payload share no common type; each branch casts them to its own pair, e.g. kind 1
     * expects a VideoFeedAdapter as owner and a VideoDetailFragment as payload.
     */
    public final Object owner;
    public final Object payload;

    public NewsDetailUiObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * The observed value's expected type depends on kind: an Event for 0, 2 and the default
     * branch, a PagedList for 1.
     */
    @Override
    public final void onChanged(Object obj) {
        // kind selects which of the merged observer bodies runs
        switch (this.kind) {
            case 0:
                // The fragment's static handler gets the button, the fragment and the raw Event,
                // so reading or consuming the event's content is left to it.
                NewsDetailFragment.onFabEvent((ExtendedFloatingActionButton) this.owner, (NewsDetailFragment) this.payload, (Event) obj);
                return;
            case 1:
                VideoFeedAdapter videoFeedAdapter = (VideoFeedAdapter) this.owner;
                VideoDetailFragment videoDetailFragment = (VideoDetailFragment) this.payload;
                PagedList pagedList = (PagedList) obj;
                // The message is only built when at least one logger is registered, so the string
                // concatenation and size() call are skipped otherwise.
                if (Timber.treeCount() > 0) {
                    Timber.log(Log.DEBUG, (Throwable) null, "VIDEO : videoDetailFragment data submitList, size: " + pagedList.size());
                }
                // Each emission replaces the adapter's list with the new PagedList; the second
                // argument wraps the detail fragment and is handed over with that list.
                videoFeedAdapter.submitList(pagedList);
                return;
            case 2:
                VideoFeedFragment videoFeedFragment = (VideoFeedFragment) this.owner;
                VideoFeedAdapter videoFeedAdapter2 = (VideoFeedAdapter) this.payload;
                Event event2 = (Event) obj;
                // A null content ends this branch with no change to any page.
                Pair pair = (Pair) event2.getContentIfNotHandled();
                if (pair != null) {
                    // The pair carries the adapter position of the target video page first and the
                    // prompt data second, e.g. (3, data) targets the page at position 3.
                    int intValue = ((Number) pair.getFirst()).intValue();
                    VideoPromptData videoPromptData = (VideoPromptData) pair.getSecond();
                    ViewPager2 viewPager2 = videoFeedFragment.binding.viewPager;
                    // ViewPager2 keeps its pages in an internal RecyclerView at child 0, so the
                    // page holder has to be looked up there rather than through the pager.
                    RecyclerView recyclerView = (RecyclerView) ViewGroupKt.get(viewPager2, 0);
                    // Null when that position is not currently laid out, e.g. scrolled out of
                    // range, and the prompt is then dropped without retry.
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(intValue);
                    if (findViewHolderForAdapterPosition != null) {
                        MessageViewHolder messageViewHolder = (MessageViewHolder) findViewHolderForAdapterPosition;
                        // Only video pages can show the premium prompt; other holder types in the
                        // same pager are ignored.
                        if (messageViewHolder instanceof VideoViewHolder) {
                            ((VideoViewHolder) messageViewHolder).showPremiumSubscription(videoPromptData);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                LoginFlowControllerFragment loginFlowControllerFragment = (LoginFlowControllerFragment) this.owner;
                LoginFlowControllerDeepLinkData loginFlowControllerDeepLinkData = (LoginFlowControllerDeepLinkData) this.payload;
                Event event3 = (Event) obj;
                if (Timber.treeCount() > 0) {
                    Timber.log(Log.VERBOSE, (Throwable) null, "initUiStateObserver 1 " + event3);
                }
                // A null Event is tolerated here, whereas branch 2 reads its Event without a null
                // check.
                if (event3 != null) {
                    LoginControllerState loginControllerState = (LoginControllerState) event3.getContentIfNotHandled();
                    if (loginControllerState != null) {
                        // Each controller state leads to one screen: Initial opens login with the
                        // deep link's source, message, skippable and dismissible values; Dismissed
                        // opens the user profile; Shown opens category preferences.
                        if (loginControllerState instanceof LoginControllerState.Initial) {
                            String source = loginFlowControllerDeepLinkData.getSource();
                            boolean skippable = loginFlowControllerDeepLinkData.getSkippable();
                            String loginMessage = loginFlowControllerDeepLinkData.getLoginMessage();
                            boolean allowEditProfile = loginFlowControllerDeepLinkData.getAllowEditProfile();
                            Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(new LoginDeepLinkData(source, skippable, loginMessage, allowEditProfile));
                            NavigationHelper.navigate(deepLinkAction, loginFlowControllerFragment.requireContext(), null, 6);
                            return;
                        } else if (loginControllerState instanceof LoginControllerState.Dismissed) {
                            String source = loginFlowControllerDeepLinkData.getSource();
                            // source fills both UserProfileDeepLinkData strings, and both flags
                            // are passed as true.
                            Openable.DeepLinkOpenable deepLinkAction2 = DeepLinks.toDeepLinkAction(new UserProfileDeepLinkData(source, true, source, true));
                            NavigationHelper.navigate(deepLinkAction2, loginFlowControllerFragment.requireContext(), null, 6);
                            return;
                        } else if (loginControllerState instanceof LoginControllerState.Shown) {
                            String source = loginFlowControllerDeepLinkData.getSource();
                            Openable.DeepLinkOpenable deepLinkAction3 = DeepLinks.toDeepLinkAction(new CategoryPreferenceDeepLinkData(source, true));
                            NavigationHelper.navigate(deepLinkAction3, loginFlowControllerFragment.requireContext(), null, 6);
                            return;
                        } else if (loginControllerState instanceof LoginControllerState.CloseLoginControllerFlow) {
                            // The login outcome is stored as a navigation result under
                            // "isLoginFlowSuccess" first, then the controller leaves with
                            // navigateUp, so the previous destination has the result in place when
                            // it returns.
                            ResultUnwrapper.setNavigationResult(loginFlowControllerFragment, ((LoginControllerState.CloseLoginControllerFlow) loginControllerState).isLoginSuccess(), "isLoginFlowSuccess");
                            FragmentKt.findNavController(loginFlowControllerFragment).navigateUp();
                            return;
                        } else if (loginControllerState instanceof LoginControllerState.Hidden) {
                            LoginViewModel viewModel = loginFlowControllerFragment.getViewModel();
                            // Hidden starts a preference sync: the view model's scope and a
                            // SyncSignInUserPreferencesCoroutine for that view model are passed to
                            // BuildersKt.launch, tying the work to the view model rather than the fragment.
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncSignInUserPreferencesCoroutine(viewModel, null));
                            return;
                        } else {
                            // Any other state ends the observer with no action, as do a null state
                            // and a null Event below.
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
