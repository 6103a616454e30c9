/*
 * View binding of the full podcast player screen (podcast_full_fragment), which PodcastFullFragment
 * fills by hand after checking each required view: the control view, the back button, the
 * thumbnail, the read-full-article text and the title.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.viewbinding.ViewBinding;

public final class PodcastFullFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PlayerControlView exoController;
    @NonNull
    public final ImageView ivBackButton;
    @NonNull
    public final ImageView ivPodcastThumbnail;
    @NonNull
    public final TextView textItemAudioReadFullArticle;
    @NonNull
    public final TextView textItemTitle;

    public PodcastFullFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayerControlView exoController, @NonNull ImageView ivBackButton,
            @NonNull ImageView ivPodcastThumbnail, @NonNull TextView textItemAudioReadFullArticle,
            @NonNull TextView textItemTitle) {
        this.rootView = rootView;
        this.exoController = exoController;
        this.ivBackButton = ivBackButton;
        this.ivPodcastThumbnail = ivPodcastThumbnail;
        this.textItemAudioReadFullArticle = textItemAudioReadFullArticle;
        this.textItemTitle = textItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
