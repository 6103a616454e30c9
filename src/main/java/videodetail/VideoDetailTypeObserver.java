/*
 * Reacts to two kinds of events from the video detail fragment, chosen by the kind passed at
 * construction. Kind 0 opens a deep link when the event carries an Openable. Any other kind shows
 * the slide-up hint on the first page when the event carries true. Because requireContext is used,
 * the fragment must be attached when a deep-link event arrives.
 */
package videodetail;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import ui.binding.ViewPagerBinding;
import com.bhaskar.divyamarathi.R;
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment;
import event.Event;
import app.deeplink6.Openable;
import timber.log.Timber;
import tracking.NavigationHelper;

public final class VideoDetailTypeObserver implements Observer {
    // Selects which of the fragment's observed streams this instance handles.
    public final int kind;
    public final VideoDetailFragment fragment;

    public VideoDetailTypeObserver(VideoDetailFragment videoDetailFragment, int i) {
        this.kind = i;
        this.fragment = videoDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only 0 is matched explicitly; every other value, not just 1, falls into the hint branch.
        switch (this.kind) {
            case 0:
                VideoDetailFragment videoDetailFragment = this.fragment;
                Event event = (Event) obj;
                int i = VideoDetailFragment.DEFAULT_INDEX;
                Openable openable = (Openable) event.getContent();
                // Null content leaves the screen unchanged.
                if (openable != null) {
                    Context requireContext = videoDetailFragment.requireContext();
                    NavigationHelper.openDeepLink$default(openable, requireContext, null, 6);
                    return;
                }
                return;
            default:
                VideoDetailFragment videoDetailFragment2 = this.fragment;
                Event event2 = (Event) obj;
                int i2 = VideoDetailFragment.DEFAULT_INDEX;
                Boolean bool = (Boolean) event2.getContent();
                // Both a null and a false payload end here, so only an explicit true shows the
                // hint.
                if (bool == null || !bool.booleanValue()) {
                    return;
                }
                // currentItem < 1 means the pager is on page 0: at page 0 the hint animates in, at
                // page 3 nothing happens.
                if (videoDetailFragment2.binding.viewPager.getCurrentItem() < 1) {
                    Context context = videoDetailFragment2.binding.rootView.getContext();
                    // The animation is loaded with the root view's context rather than
                    // requireContext.
                    Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_translate);
                    videoDetailFragment2.binding.slideUpTv.startAnimation(loadAnimation);
                    ViewPagerBinding viewPagerBinding4 = videoDetailFragment2.binding;
                    // The animation is started first and the view is made
                    // visible afterwards.
                    viewPagerBinding4.slideUpTv.setVisibility(View.VISIBLE);
                    // The log call is skipped when Timber has no writers.
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, "VIDEO : FTUE : visibility true");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
