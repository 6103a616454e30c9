/*
 * Reacts to LiveData changes, with kind choosing one of three handlers. Kind 0 merges a profile
 * update into a mediator as a pair, and kind 1 binds activity counts to a toolbar. The default
 * handler shows a subscription prompt on a video page: it takes a position and subscription status
 * from the event, finds that page's holder, shows the prompt there and reports both a
 * locked-video-opened event and a consumption event. Every check along the way returns early, so a
 * missing piece stops both the display and the tracking.
 */
package app.download.di;

import android.util.Log;
import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment;
import com.valbeto.features.videofeed.common.data.models.VideoSummary;
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment;
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts;
import com.google.android.material.appbar.MaterialToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.di.service.SubscriptionTracker;
import event.Event;
import timber.log.Timber;
import app.paging.adapter.MessageViewHolder;
import app.subscription.VideoPromptData;
import app.subscription.VideoSubscriptionStatusData;
import ui.binding.ViewPagerBinding;
import app.video.VideoFeedAdapter;
import app.video.VideoViewHolder;
import app.video.events.VideoEvent;
import app.video.events.VideoPlaybackInfo;
import app.video.events.VideoScrollType;
import videodetail.VideoDetailViewModel;
import app.videofeed2.VideoFeedItem;
import kotlin.Pair;
import login.remote.UserProfileData;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData observer shared by several screens; {@code kind} selects which handler runs.
 */
public final class DetailObserver implements Observer {
    /**
     * 0 and 1 select the numbered cases, and any other value selects the video subscription
     * handler.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public DetailObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The incoming profile becomes the first element of the pair and the view model's
                // current mutableUserProfileData the second. ShareNudgeObserver kind 0 builds its
                // pair with the incoming value in the second slot.
                MutableLiveData mediatorLiveData = (MediatorLiveData) target;
                UserProfileViewModel userProfileViewModel = (UserProfileViewModel) extra;
                UserProfileData userProfileData = (UserProfileData) value;
                Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(userProfileViewModel, "this$0");
                // setValue delivers at once. It is used here because observers are called on the
                // main thread.
                mediatorLiveData.setValue(new Pair<>(userProfileData, userProfileViewModel.mutableUserProfileData.getValue()));
                return;
            case 1:
                NewsDetailFragment.bindActivityCounts((NewsDetailFragment) target, (MaterialToolbar) extra, (ActivityCounts) value);
                return;
            default:
                VideoDetailFragment videoDetailFragment = (VideoDetailFragment) target;
                VideoFeedAdapter videoFeedAdapter = (VideoFeedAdapter) extra;
                Event event = (Event) value;
                int defaultIndex = VideoDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(videoFeedAdapter, "$videoFeedAdapter");
                // The content is a pair of an adapter position and a VideoSubscriptionStatusData.
                // When getContent gives null, nothing happens.
                Pair pair = (Pair) event.getContent();
                if (pair != null) {
                    int intValue = ((Number) pair.getFirst()).intValue();
                    VideoSubscriptionStatusData videoSubscriptionStatusData = (VideoSubscriptionStatusData) pair.getSecond();
                    VideoPromptData videoPromptData = videoSubscriptionStatusData.getPrompt();
                    // Without a prompt there is nothing to show, and tracking is skipped as well.
                    if (videoPromptData != null) {
                        ViewPagerBinding binding = videoDetailFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ViewPager2 viewPager2 = binding.viewPager;
                        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.pagerVideoFeed");
                        // The ViewPager2's first child is its internal RecyclerView. The lookup
                        // returns null when the page at that position is not laid out, and then
                        // neither display nor tracking happens.
                        RecyclerView.ViewHolder viewHolder = ((RecyclerView) ViewGroupKt.get(viewPager2, 0)).findViewHolderForAdapterPosition(intValue);
                        if (viewHolder != null) {
                            MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
                            String articleLockType = videoSubscriptionStatusData.getArticleLockType();
                            String status = videoSubscriptionStatusData.getStoryId();
                            VideoFeedAdapter.Companion videoFeedAdapterCompanion = VideoFeedAdapter.Companion;
                            Intrinsics.checkNotNullParameter(articleLockType, "articleLockType");
                            // Only a VideoViewHolder shows the prompt. Other holders still go on
                            // to the tracking below.
                            if (messageViewHolder instanceof VideoViewHolder) {
                                ((VideoViewHolder) messageViewHolder).showVideoSubscription(videoPromptData, articleLockType, status);
                            }
                            VideoFeedItem findItem = videoFeedAdapter.findItem(intValue);
                            // The lookup result is logged only when the logger level is above
                            // zero.
                            if (Timber.treeCount() > 0) {
                                Timber.log(Log.DEBUG, (Throwable) null, "VIDEO: videoDetailFragment: showVideoSubscription prompt: data - " + findItem);
                            }
                            VideoDetailViewModel viewModel = videoDetailFragment.getViewModel();
                            // When the item or its storyId is missing, String.valueOf gives the
                            // text "null", so the tracker always gets a non-null string.
                            String storyId = String.valueOf(findItem != null ? findItem.getStoryId() : null);
                            Date videoPublishedTime = findItem != null ? findItem.getVideoPublishedTime() : null;
                            VideoSummary videoSummary = findItem != null ? findItem.getVideoSummary() : null;
                            Long duration = videoSummary != null ? videoSummary.getDuration() : null;
                            String type;
                            // Exactly "LOCKED" is reported as Premium, and every other lock type
                            // as Meter.
                            if (Intrinsics.areEqual(videoSubscriptionStatusData.getArticleLockType(), "LOCKED")) {
                                type = "Premium";
                            } else {
                                type = "Meter";
                            }
                            viewModel.getClass();
                            SubscriptionTracker tracker = viewModel.getSubscriptionTelemetry();
                            String publishedAt;
                            if (videoPublishedTime != null) {
                                // The publish time is formatted in UTC, to whole seconds and with
                                // no zone suffix. If there is no time, null is sent.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                publishedAt = simpleDateFormat.format(Long.valueOf(videoPublishedTime.getTime()));
                            } else {
                                publishedAt = null;
                            }
                            // The screen is always reported as "Video Tab", along with the
                            // duration from the item's summary, which may be null.
                            tracker.trackLockedVideoOpened(storyId, "Video Tab", publishedAt, duration, type);
                            if (findItem != null) {
                                // Playback state comes only from a VideoViewHolder. For other
                                // holders the event carries null.
                                VideoPlaybackInfo playbackInfo = messageViewHolder instanceof VideoViewHolder ? ((VideoViewHolder) messageViewHolder).createPlaybackState() : null;
                                VideoEvent.ConsumptionVideoEvent consumptionVideoEvent = new VideoEvent.ConsumptionVideoEvent(2, playbackInfo);
                                // Sends a consumption event with code 2 and scroll type NONE for
                                // the same position. It is skipped when the adapter has no item
                                // there.
                                videoDetailFragment.getViewModel().trackVideoEvent(findItem, consumptionVideoEvent, VideoScrollType.NONE, intValue);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
