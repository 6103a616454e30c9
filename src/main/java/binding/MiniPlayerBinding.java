/*
 * View binding of the podcast mini player that the main screen includes above its bottom
 * navigation: the card that holds it, the thumbnail and its card, the title, the media controls,
 * the seek bar, the lock, more, info and close icons, and the loader shown while the subscription
 * is checked.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerControlView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * This binding has no inflate. It binds a view that is already inflated, such as the included mini
 * player that ActivityMainBinding.bind passes in.
 */
public final class MiniPlayerBinding implements ViewBinding {
    /**
     * This is the root itself, not a looked-up child, so getRoot and this field return the same
     * CardView.
     */
    @NonNull
    public final CardView miniPlayerContainer;
    @NonNull
    public final CardView cardThumb;
    @NonNull
    public final ImageView ivThumbnail;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final PlayerControlView exoController;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final ShapeableImageView ivLock;
    @NonNull
    public final ShapeableImageView ivMore;
    @NonNull
    public final ShapeableImageView ivInfo;
    @NonNull
    public final ShapeableImageView ivClose;
    @NonNull
    public final FrameLayout progressBarPodcast;

    /**
     * Stores the eleven views as given with no checks; bind is the path that proves they exist.
     */
    public MiniPlayerBinding(@NonNull CardView miniPlayerContainer, @NonNull CardView cardThumb,
            @NonNull ImageView ivThumbnail, @NonNull TextView tvTitle,
            @NonNull PlayerControlView exoController, @NonNull SeekBar seekbar,
            @NonNull ShapeableImageView ivLock, @NonNull ShapeableImageView ivMore,
            @NonNull ShapeableImageView ivInfo, @NonNull ShapeableImageView ivClose,
            @NonNull FrameLayout progressBarPodcast) {
        this.miniPlayerContainer = miniPlayerContainer;
        this.cardThumb = cardThumb;
        this.ivThumbnail = ivThumbnail;
        this.tvTitle = tvTitle;
        this.exoController = exoController;
        this.seekbar = seekbar;
        this.ivLock = ivLock;
        this.ivMore = ivMore;
        this.ivInfo = ivInfo;
        this.ivClose = ivClose;
        this.progressBarPodcast = progressBarPodcast;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the same CardView that miniPlayerContainer holds.
        return miniPlayerContainer;
    }

    @NonNull
    public static MiniPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order from card_thumb to progress_bar_podcast. The first null
        // jumps out with id still set to that view, so only the first missing view is reported
        // even when several are absent.
        missingId: {
            id = R.id.card_thumb;
            // findChildViewById searches only the root's children and their descendants, never the
            // root itself, which is why the container is not looked up by id.
            CardView cardThumb = ViewBindings.findChildViewById(rootView, id);
            if (cardThumb == null) {
                break missingId;
            }
            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.exo_controller;
            // The lookup matches by id only. If a view of another class carries this id, the
            // assignment to a PlayerControlView fails with ClassCastException.
            PlayerControlView exoController = ViewBindings.findChildViewById(rootView, id);
            if (exoController == null) {
                break missingId;
            }
            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }
            id = R.id.iv_lock;
            ShapeableImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ShapeableImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.iv_info;
            ShapeableImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ShapeableImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.progress_bar_podcast;
            FrameLayout progressBarPodcast = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPodcast == null) {
                break missingId;
            }
            // The root is cast to CardView, which throws ClassCastException when the included
            // layout's root is of another type.
            return new MiniPlayerBinding((CardView) rootView, cardThumb, ivThumbnail, tvTitle,
                    exoController, seekbar, ivLock, ivMore, ivInfo, ivClose, progressBarPodcast);
        }
        // A missing iv_close, for example, yields the message "Missing required view with ID: "
        // followed by that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
