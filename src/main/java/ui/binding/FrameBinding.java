/*
 * Wraps a FrameLayout root around a VideoSummaryViewBinding for the video inside it, with both
 * passed in already built.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import databinding.VideoSummaryViewBinding;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The video item's views are reached through this; VideoSummaryViewBinding.bind can produce it.
     */
    @NonNull
    public final VideoSummaryViewBinding videoSummaryView;

    public FrameBinding(@NonNull FrameLayout rootView, @NonNull VideoSummaryViewBinding videoSummaryView) {
        this.rootView = rootView;
        this.videoSummaryView = videoSummaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
