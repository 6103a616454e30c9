/*
 * Reacts to LiveData changes, with kind choosing one of three handlers. Kind 0 merges a profile
 * update into a mediator as a pair, and kind 1 binds the share-nudge state to a toolbar. The
 * default handler takes a position and a VideoPromptData from the event and shows a premium
 * subscription prompt on that video page. Unlike the locked-video path in DetailObserver, this
 * path records no tracking events.
 */
package app.download.di;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment;
import com.valbeto.features.newsfeed.feed.ui.models.ShareNudgeState;
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment;
import com.google.android.material.appbar.MaterialToolbar;

import event.Event;
import app.paging.adapter.MessageViewHolder;
import app.subscription.VideoPromptData;
import ui.binding.ViewPagerBinding;
import app.video.VideoFeedAdapter;
import app.video.VideoViewHolder;
import kotlin.Pair;
import login.remote.UserProfileData;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData observer shared by several screens; {@code kind} selects which handler runs.
 */
public final class ShareNudgeObserver implements Observer {
    /**
     * 0 and 1 select the numbered cases, and any other value selects the premium prompt handler.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ShareNudgeObserver(int kind, Object target, Object extra) {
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
                MutableLiveData mediatorLiveData = (MediatorLiveData) target;
                UserProfileViewModel userProfileViewModel = (UserProfileViewModel) extra;
                UserProfileData userProfileData = (UserProfileData) value;
                Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(userProfileViewModel, "this$0");
                // The view model's current mutableUserProfile value becomes the first element and
                // the incoming profile the second, the reverse of DetailObserver kind 0.
                mediatorLiveData.setValue(new Pair<>(userProfileViewModel.mutableUserProfile.getValue(), userProfileData));
                return;
            case 1:
                // The state is passed through unchanged for NewsDetailFragment to bind onto the
                // toolbar.
                NewsDetailFragment.bindShareNudge((NewsDetailFragment) target, (MaterialToolbar) extra, (ShareNudgeState) value);
                return;
            default:
                VideoDetailFragment videoDetailFragment = (VideoDetailFragment) target;
                VideoFeedAdapter videoFeedAdapter = (VideoFeedAdapter) extra;
                Event event = (Event) value;
                int defaultIndex = VideoDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(videoFeedAdapter, "$videoFeedAdapter");
                // The content is a pair of an adapter position and a VideoPromptData. When
                // getContent gives null, nothing happens.
                Pair pair = (Pair) event.getContent();
                if (pair != null) {
                    int intValue = ((Number) pair.getFirst()).intValue();
                    VideoPromptData videoPromptData = (VideoPromptData) pair.getSecond();
                    ViewPagerBinding binding = videoDetailFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ViewPager2 viewPager2 = binding.viewPager;
                    Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.pagerVideoFeed");
                    // The same lookup as in DetailObserver: it gives null when the page at that
                    // position is not laid out, and then the prompt is dropped.
                    RecyclerView.ViewHolder viewHolder = ((RecyclerView) ViewGroupKt.get(viewPager2, 0)).findViewHolderForAdapterPosition(intValue);
                    if (viewHolder != null) {
                        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
                        VideoFeedAdapter.Companion videoFeedAdapterCompanion = VideoFeedAdapter.Companion;
                        // Throws when the pair carries a null prompt. The check is reached only
                        // after a holder has been found.
                        Intrinsics.checkNotNullParameter(videoPromptData, "data");
                        // Holders that are not a VideoViewHolder ignore the prompt.
                        if (messageViewHolder instanceof VideoViewHolder) {
                            ((VideoViewHolder) messageViewHolder).showPremiumSubscription(videoPromptData);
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
