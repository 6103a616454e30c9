/*
 * Dispatches values sent to a lifecycle Observer to one of three handlers chosen by kind, casting
 * target, extra and the emitted value to the types that handler expects. Kind 0 unwraps an
 * FtueStep from a Result and, for one step, shows a rotate tip anchored to a menu item and records
 * that it was displayed. Kind 1 turns a one-shot RewardsAction into a JSON deep-link intent
 * started from the profile fragment. Any other kind applies a one-shot playback speed to the video
 * page on screen. A kind paired with the wrong objects fails with ClassCastException at the first
 * cast.
 */
package app.observers;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.paging.adapter.MessageViewHolder;
import app.update.ResultUnwrapper;
import app.deeplink6.DeepLinkUtils;
import app.epaper.imagedownload.EpaperEditionViewModel;
import app.epaper.imagedownload.FtueStep;
import event.Event;
import timber.log.Timber;
import ui.actionbar.MenuActionView;
import app.network.result.Result;
import app.ui.base.ScreenInfo;
import ui.binding.FabViewPagerBinding;
import app.video.VideoFeedAdapter;
import app.video.VideoViewHolder;

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;
import com.valbeto.features.profile.ui.profile.ProfileFragment;
import com.valbeto.features.profile.ui.profile.RewardsAction;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchingObserver implements Observer {
    /**
     * 0 selects the rotate tip and 1 the rewards link; every other value, negative included,
     * reaches the playback speed branch.
     */
    public final int kind;
    /**
     * Cast per branch: the detail fragment for 0, the ScreenInfo for 1, the video feed fragment
     * otherwise; extra is in turn the menu item, the profile fragment and the adapter.
     */
    public final Object target;
    public final Object extra;

    public DispatchingObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object obj) {
        // The try lets the checked JSONException thrown by the JSON calls leave onChanged, whose
        // signature declares none, by rethrowing it unchanged.
        try {
            Intent intent = null;
            switch (kind) {
                case 0: {
                    EpaperDetailFragment epaperDetailFragment = (EpaperDetailFragment) target;
                    MenuItem menuItem = (MenuItem) extra;
                    Result result = (Result) obj;
                    FtueStep ftueStep = (FtueStep) ResultUnwrapper.unwrap(result);
                    // A null step maps to -1 and shows nothing; only a step whose switch mapping
                    // entry is 1 shows the tip.
                    if (ftueStep == FtueStep.FTUE_SCREEN_ROTATE) {
                        MenuActionView menuActionView = new MenuActionView(epaperDetailFragment.requireContext());
                        menuActionView.setMenuItem(menuItem);
                        menuActionView.setOnMenuItemClick(new MenuRotateClickListener(epaperDetailFragment));
                        epaperDetailFragment.cleanupLazy.getValue().showAlignBottom(menuActionView, 0, 0);
                        EpaperEditionViewModel epaperViewModel = epaperDetailFragment.getEpaperViewModel();
                        // Only after the tip is shown does the view model record it, in the
                        // view model's scope, not a fragment
                        // scope.
                        epaperViewModel.onEpaperScreenRotationFtueDisplayed();
                    }
                    return;
                }
                case 1: {
                    ScreenInfo screenInfo = (ScreenInfo) target;
                    Fragment profileFragment = (ProfileFragment) extra;
                    Event event = (Event) obj;
                    RewardsAction rewardsAction = (RewardsAction) event.getContentIfNotHandled();
                    // A null action means the event has no pending content, and the branch does
                    // nothing.
                    if (rewardsAction != null) {
                        String uri = rewardsAction.getUri();
                        String data = rewardsAction.getData().toString();
                        String source = screenInfo.current;
                        // The metadata nests a link object holding uri and the parsed data; for
                        // uri "x" and data {"id":5} the result is
                        // {"link":{"uri":"x","data":{"id":5}}}.
                        JSONObject linkJson = new JSONObject();
                        linkJson.put("uri", uri);
                        parse: {
                            try {
                                linkJson.put("data", new JSONObject(data));
                            } catch (JSONException e) {
                                // The log line is built only when at least one logging tree is
                                // planted; the labelled block is then left with intent still null,
                                // so no screen opens.
                                if (Timber.treeCount() > 0) {
                                    Timber.log(Log.ERROR, (Throwable) null, android.support.v4.media.j_2.a("Error while parsing ", data, " in openViaActionsDeepLinkableData"));
                                }
                                break parse;
                            }
                            JSONObject dbMetaDataJson = new JSONObject();
                            dbMetaDataJson.put("link", linkJson);
                            String metaData = dbMetaDataJson.toString();
                            // screenInfo.current is passed as the source argument of the
                            // navigation intent.
                            intent = DeepLinkUtils.INSTANCE.internalJsonNavigationIntent(metaData, source, "internalModuleNav", false, null);
                        }
                        if (intent != null) {
                            profileFragment.startActivity(intent);
                        }
                    }
                    return;
                }
                default: {
                    VideoFeedFragment videoFeedFragment = (VideoFeedFragment) target;
                    VideoFeedAdapter videoFeedAdapter = (VideoFeedAdapter) extra;
                    Event event = (Event) obj;
                    Float speed = (Float) event.getContentIfNotHandled();
                    if (speed != null) {
                        float floatValue = speed;
                        FabViewPagerBinding fabViewPagerBinding = videoFeedFragment.binding;
                        Intrinsics.checkNotNull(fabViewPagerBinding);
                        ViewPager2 pagerVideoFeed = fabViewPagerBinding.viewPager;
                        // Child 0 of a ViewPager2 is the RecyclerView that holds its pages, so the
                        // holder for the current page is looked up through it by adapter position.
                        RecyclerView recyclerView = (RecyclerView) ViewGroupKt.get(pagerVideoFeed, 0);
                        if (recyclerView != null) {
                            FabViewPagerBinding currentBinding = videoFeedFragment.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(currentBinding.viewPager.getCurrentItem());
                            // The holder is null when the current page is not laid out, and
                            // non-video holders are skipped, so in both cases the speed is
                            // dropped.
                            if (viewHolder != null) {
                                MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
                                if (messageViewHolder instanceof VideoViewHolder) {
                                    VideoViewHolder videoViewHolder = (VideoViewHolder) messageViewHolder;
                                    if (videoViewHolder.player != null) videoViewHolder.player.setPlaybackSpeed(floatValue);
                                    videoViewHolder.notifyPlayerState(7, null, null);
                                }
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
