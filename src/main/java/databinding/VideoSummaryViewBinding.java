/*
 * View binding of one video (video_summary_view): the player, its controls, the title, category and
 * time, share and read-the-article, and the video locks, as VideoViewHolder and the video summary
 * screen read them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.textview.MaterialTextView;
import com.valbeto.libraries.video.ui.VisibilityObservableTextView;

import videolock.LayoutPremiumVideoLockBinding;
import videolock.LayoutVideoLockBinding;

/**
 * Finds every view of a video item once and keeps it in a final field, along with two nested
 * bindings for the lock overlays. The private constructor does all the lookups from the root, bind
 * only casts the given view and hands it to the constructor, and inflate creates the layout and
 * then calls bind, so both entry points end in the same lookups. getRoot returns the
 * ConstraintLayout those lookups started from.
 */
public final class VideoSummaryViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PlayerView playerViewItemVideo;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageButton buttonItemVideoRewind;
    @NonNull
    public final ImageButton buttonItemVideoPlayPause;
    @NonNull
    public final ImageButton buttonItemVideoForward;
    @NonNull
    public final ImageButton buttonItemVideoMute;
    @NonNull
    public final DefaultTimeBar timeBarItemVideo;
    @NonNull
    public final VisibilityObservableTextView textItemVideoError;
    @NonNull
    public final Button buttonItemVideoRetry;
    @NonNull
    public final TextView textItemVideoCategory;
    @NonNull
    public final TextView textItemVideoTime;
    @NonNull
    public final TextView textItemVideoTitle;
    @NonNull
    public final MaterialTextView textItemVideoShare;
    @NonNull
    public final LinearLayout layoutItemVideoReadFullArticle;
    @NonNull
    public final LayoutVideoLockBinding layoutItemVideoLock;
    @NonNull
    public final LayoutPremiumVideoLockBinding layoutItemVideoPremiumLock;

    /**
     * Takes only the root and searches it for each id in turn; findViewById returns null for an id
     * missing from the tree, so every field is non-null only while video_summary_view keeps all
     * these ids under this root.
     */
    private VideoSummaryViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.playerViewItemVideo = rootView.findViewById(R.id.player_view_item_video);
        // A Guideline is a ConstraintLayout helper that positions other views and draws nothing
        // itself.
        this.guideline = rootView.findViewById(R.id.guideline);
        this.buttonItemVideoRewind = rootView.findViewById(R.id.button_item_video_rewind);
        this.buttonItemVideoPlayPause = rootView.findViewById(R.id.button_item_video_play_pause);
        this.buttonItemVideoForward = rootView.findViewById(R.id.button_item_video_forward);
        this.buttonItemVideoMute = rootView.findViewById(R.id.button_item_video_mute);
        this.timeBarItemVideo = rootView.findViewById(R.id.time_bar_item_video);
        this.textItemVideoError = rootView.findViewById(R.id.text_item_video_error);
        this.buttonItemVideoRetry = rootView.findViewById(R.id.button_item_video_retry);
        this.textItemVideoCategory = rootView.findViewById(R.id.text_item_video_category);
        this.textItemVideoTime = rootView.findViewById(R.id.text_item_video_time);
        this.textItemVideoTitle = rootView.findViewById(R.id.text_item_video_title);
        this.textItemVideoShare = rootView.findViewById(R.id.text_item_video_share);
        this.layoutItemVideoReadFullArticle = rootView.findViewById(R.id.layout_item_video_read_full_article);
        // The lock overlays are included layouts, so their own binding classes bind them from the
        // view found by id, and callers reach the overlay's views through these nested bindings.
        this.layoutItemVideoLock = LayoutVideoLockBinding.bind(rootView.findViewById(R.id.layout_item_video_lock));
        this.layoutItemVideoPremiumLock = LayoutPremiumVideoLockBinding.bind(rootView.findViewById(R.id.layout_item_video_premium_lock));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSummaryViewBinding bind(@NonNull View view) {
        // Throws ClassCastException unless the given view is a ConstraintLayout; inflate passes
        // the inflated root of video_summary_view here.
        return new VideoSummaryViewBinding((ConstraintLayout) view);
    }

    @NonNull
    public static VideoSummaryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so root stays the item itself rather than the parent, which
        // the cast in bind needs; the parent still supplies layout params, and the item is added
        // only when attachToParent is true and a parent is given.
        View root = inflater.inflate(R.layout.video_summary_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }
}
