/*
 * Keeps the fragment's toolbar and the caption control layout in step with the player controller,
 * copying each visibility change onto both views.
 */
package media.preview.listeners;

import androidx.media3.ui.PlayerControlView;

import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;
import mediabinding.PlayerControlBinding;
import mediabinding.PlayerScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionVisibilityListener implements PlayerControlView.VisibilityListener {
    public final MediaPreviewVideoFragment fragment;
    public final PlayerControlBinding captionBinding;

    public CaptionVisibilityListener(MediaPreviewVideoFragment fragment, PlayerControlBinding captionBinding) {
        this.fragment = fragment;
        this.captionBinding = captionBinding;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        MediaPreviewVideoFragment fragment = this.fragment;
        PlayerControlBinding captionBinding = this.captionBinding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(captionBinding, "$captionBinding");
        // The fragment's binding is read when the callback fires, so the toolbar updated is the
        // one belonging to the fragment's binding at that moment.
        PlayerScreenBinding playerScreenBinding = fragment.binding;
        Intrinsics.checkNotNull(playerScreenBinding);
        playerScreenBinding.toolbar.setVisibility(visibility);
        // The same int is passed through, so VISIBLE, INVISIBLE or GONE on the controller is
        // mirrored exactly.
        captionBinding.controlsLayout.setVisibility(visibility);
    }
}
