/*
 * Handles two streams from the video detail fragment, chosen by kind. Kind 0 receives each
 * VideoDetailUiState and logs it; when its scrollToTop content passes the check against
 * Boolean.TRUE, the pager jumps back to page 0. Any other kind receives share events and passes a
 * non-null VideoShareData to ShareManager with the fragment's context.
 */
package videodetail;

import android.support.v4.media.session.m_2;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ViewPagerBinding;
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment;
import event.Event;
import timber.log.Timber;
import app.share.ShareManager;
import videofeed.VideoShareData;

public final class VideoDetailStateObserver implements Observer {
    // Selects which of the fragment's observed streams this instance handles.
    public final int kind;
    public final VideoDetailFragment fragment;

    public VideoDetailStateObserver(VideoDetailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                VideoDetailFragment videoDetailFragment = this.fragment;
                VideoDetailUiState videoDetailUiState = (VideoDetailUiState) obj;
                int i = VideoDetailFragment.DEFAULT_INDEX;
                // The Timber writer count guards each log, so the message containing the state's
                // string form is built only when a writer exists.
                if (Timber.treeCount() > 0) {
                    Timber.log(Log.VERBOSE, (Throwable) null, " initUIStateObserver : Response on UI " + videoDetailUiState);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(videoDetailUiState.scrollToTop.getContent(), Boolean.TRUE)) {
                    int currentItem = videoDetailFragment.binding.viewPager.getCurrentItem();
                    if (Timber.treeCount() > 0) {
                        Timber.tag("VideoFeedFrag").log(Log.VERBOSE, (Throwable) null, m_2.c("scrollToTop = currentItem:", currentItem, " "));
                    }
                    // The current adapter is kept so that the very same instance, with its data,
                    // can be put back after the jump.
                    RecyclerView.Adapter adapter = videoDetailFragment.binding.viewPager.getAdapter();
                    // The adapter is detached before setCurrentItem(0, false), which moves without
                    // a smooth scroll; for example a pager on item 5 ends on item 0 with no
                    // animation through items 4 to 1.
                    videoDetailFragment.binding.viewPager.setAdapter(null);
                    videoDetailFragment.binding.viewPager.setCurrentItem(0, false);
                    // isVisibleToUser is raised before the adapter is reattached, not after.
                    videoDetailFragment.isVisibleToUser = true;
                    videoDetailFragment.binding.viewPager.setAdapter(adapter);
                    return;
                }
                return;
            default:
                VideoDetailFragment videoDetailFragment2 = this.fragment;
                Event event = (Event) obj;
                int i2 = VideoDetailFragment.DEFAULT_INDEX;
                VideoShareData videoShareData = (VideoShareData) event.getContent();
                // Null content means nothing to share and is ignored; otherwise shareData and
                // shareOptions travel together into one ShareManager.INSTANCE.share call.
                if (videoShareData != null) {
                    ShareManager.INSTANCE.share(videoDetailFragment2.requireContext(), videoShareData.getShareData(), videoShareData.getShareOptions());
                    return;
                }
                return;
        }
    }
}
