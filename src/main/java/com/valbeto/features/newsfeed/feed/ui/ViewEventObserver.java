/*
 * One LiveData Observer shared by four unrelated screens, selected by kind, with two untyped
 * captured objects whose meaning changes with kind. Kind 0 forwards a city-selection event to
 * LocalCitySelectionNavigationFragment. Kind 1 applies a playback speed event to the page
 * currently shown in VideoDetailFragment. Kind 2 updates a video feed footer from the network
 * state and reports loading errors. Any other kind installs MainActivity's navigation graph in
 * response to an onboarding event. first and second must have the types the chosen kind casts them
 * to, or onChanged throws ClassCastException.
 */
package com.valbeto.features.newsfeed.feed.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.HomeViewModel;
import app.home.VideoBottomTabFtueCoroutine;
import app.network.result.NetworkState;
import app.paging.adapter.Footer;
import app.paging.adapter.LoadingItem;
import app.paging.adapter.MessageViewHolder;
import app.video.VideoFeedAdapter;
import app.video.VideoViewHolder;
import app.video.events.VideoFeedTracker;

import coroutines.CoroutinesModule;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;
import com.valbeto.libraries.actions.data.LocalCitySelectionNavigationDeepLinkData;
import com.valbeto.ui.MainActivity;

import timber.log.Timber;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import event.Event;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import ui.binding.ViewPagerBinding;

import videofeed.player.NoDataErrorMapper;
import videofeed.player.VideoFeedViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewEventObserver implements Observer {

    public final int kind;

    public final Object first;
    public final Object second;

    /**
     * Stores the kind and the two objects without checking them. Mismatches only surface when
     * onChanged runs.
     */
    public ViewEventObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The fragment and the deep-link data are passed through unchanged. All handling
                // of the event happens in handleCitySelectedCount.
                LocalCitySelectionNavigationFragment.handleCitySelectedCount((LocalCitySelectionNavigationFragment) this.first, (LocalCitySelectionNavigationDeepLinkData) this.second, (Event) obj);
                return;
            case 1:
                VideoDetailFragment videoDetailFragment = (VideoDetailFragment) this.first;
                VideoFeedAdapter videoFeedAdapter = (VideoFeedAdapter) this.second;
                Event speedEvent = (Event) obj;
                int i = VideoDetailFragment.DEFAULT_INDEX;
                // These checks run before the event is read, so a null fragment or adapter fails
                // before getContentIfNotHandled is called.
                Intrinsics.checkNotNullParameter(videoDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(videoFeedAdapter, "$videoFeedAdapter");
                // A null content means there is nothing to apply, and the branch returns without
                // touching the player.
                Float f = (Float) speedEvent.getContentIfNotHandled();
                if (f != null) {
                    float floatValue = f.floatValue();
                    ViewPagerBinding viewPagerBinding = videoDetailFragment.binding;
                    Intrinsics.checkNotNull(viewPagerBinding);
                    ViewPager2 viewPager2 = viewPagerBinding.viewPager;
                    Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.pagerVideoFeed");
                    // The lookup takes child 0 of the ViewPager2 as its RecyclerView, so the view
                    // holder for the current page can be found by adapter position.
                    RecyclerView recyclerView = (RecyclerView) ViewGroupKt.get(viewPager2, 0);
                    if (recyclerView != null) {
                        ViewPagerBinding viewPagerBinding2 = videoDetailFragment.binding;
                        Intrinsics.checkNotNull(viewPagerBinding2);
                        // Only the holder for the page currently shown is changed. If that holder
                        // is not laid out, the lookup gives null and the speed is dropped, not
                        // stored.
                        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(viewPagerBinding2.viewPager.getCurrentItem());
                        if (findViewHolderForAdapterPosition != null) {
                            MessageViewHolder messageViewHolder = (MessageViewHolder) findViewHolderForAdapterPosition;
                            VideoFeedAdapter.VideoFeedAdapterCompanion videoFeedAdapterCompanion = VideoFeedAdapter.Companion;
                            // Holders of any other type are left alone.
                            if (messageViewHolder instanceof VideoViewHolder) {
                                VideoViewHolder videoViewHolder = (VideoViewHolder) messageViewHolder;
                                videoViewHolder.setPlaybackSpeed(floatValue);
                                videoViewHolder.notifyPlayerState(7, null, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // In this branch first is the footer and second the fragment, the reverse of kinds
                // 1 and 3, where first is the fragment or activity.
                Footer footer = (LoadingItem) this.first;
                VideoFeedFragment videoFeedFragment = (VideoFeedFragment) this.second;
                NetworkState networkState = (NetworkState) obj;
                int i2 = VideoFeedFragment.INVALID_INDEX;
                Intrinsics.checkNotNullParameter(footer, "$networkStateRecyclerViewFooter");
                Intrinsics.checkNotNullParameter(videoFeedFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(networkState, "it");
                // The footer is updated on every network state, error or not, and this happens
                // before any error reporting.
                footer.updateWith(CoroutinesModule.mapState(networkState, new NoDataErrorMapper(videoFeedFragment)));
                if (networkState instanceof NetworkState.NetworkStateError) {
                    VideoFeedViewModel viewModel = videoFeedFragment.getViewModel();
                    Throwable th = ((NetworkState.NetworkStateError) networkState).throwable;
                    // Falls back to "_" when the throwable is null or its message is null. For
                    // example, a NetworkStateError with a null throwable sends "_" as the Error
                    // value.
                    String str = "_";
                    String message = th != null ? th.getMessage() : str;
                    if (message != null) {
                        str = message;
                    }
                    viewModel.getClass();
                    VideoFeedTracker videoFeedTracker = viewModel.videoTelemetry;
                    videoFeedTracker.getClass();
                    // Content ID is always "Video Section". Source, Source Section and Content
                    // Type come from the tracker's screen info.
                    VideoFeedTracker.track(videoFeedTracker, "Loading Error", MapsKt.mapOf(new Pair("Error", str), new Pair("Content ID", "Video Section"), new Pair("Source", videoFeedTracker.screenInfo.previous), new Pair("Source Section", videoFeedTracker.screenInfo.section), new Pair("Content Type", videoFeedTracker.screenInfo.current)));
                    return;
                }
                return;
            default:
                // In this branch first is the activity and second the navigation graph to install.
                MainActivity mainActivity = (MainActivity) this.first;
                NavGraph navGraph = (NavGraph) this.second;
                Event onboardingEvent = (Event) obj;
                int i3 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(navGraph, "$navGraph");
                Boolean bool = (Boolean) onboardingEvent.getContentIfNotHandled();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    // true makes the onboarding flow the start destination, and false makes it the
                    // news screen. The two ids come from different R classes.
                    int startDestinationId = booleanValue ? R.id.navigation_onboard_flow_controller : com.valbeto.features.newsfeed.R.id.navigation_news;
                    Uri uri = null;
                    Intent intent = mainActivity.getIntent();
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    Bundle bundle = null;
                    // The deep link is moved from the activity's intent into the start arguments
                    // under "externalDeeplink". The intent's data is then cleared, so later reads
                    // of getIntent().getData() return null.
                    if (uri != null) {
                        mainActivity.getIntent().setData(null);
                        String uri2 = uri.toString();
                        bundle = BundleKt.bundleOf(new Pair("externalDeeplink", uri2));
                    }
                    // The log line is only built and written when treeCount is above zero.
                    if (Timber.treeCount() > 0) {
                        Timber.log(2, (Throwable) null, "DeeplinkX: externalBundle " + bundle);
                    }
                    // The start destination is set before setGraph, so the graph is installed with
                    // the destination chosen above.
                    navGraph.setStartDestination(startDestinationId);
                    NavController navController = mainActivity.navController;
                    if (navController != null) {
                        navController.setGraph(navGraph, bundle);
                        // The video bottom-tab coroutine is launched in the view model's scope
                        // only on the non-onboarding path, after the graph is set.
                        if (!booleanValue) {
                            HomeViewModel mainViewModel = mainActivity.getMainViewModel();
                            mainViewModel.getClass();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoBottomTabFtueCoroutine(mainViewModel, null));
                            return;
                        }
                        return;
                    }
                    // Reached when navController is null. This throws instead of installing the
                    // graph, and by this point the onboarding event has already been read and the
                    // intent data cleared.
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                return;
        }
    }
}
