/*
 * Routes a click to one of five handlers chosen by kind. Each handler casts target and extra to
 * the types it needs: an item click that reports the holder's adapter position, a mute toggle for
 * a preview video, two hand-offs into adapter methods, and a call-to-action that leaves the
 * subscription flow. The three fields are set once in the constructor and never change afterwards.
 * Whoever builds the listener fixes which types go with which kind, and a wrong pairing fails with
 * a ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import androidx.media3.common.Player;
import androidx.navigation.fragment.FragmentKt;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailRecyclerViewAdapter;
import com.valbeto.features.newsfeed.detail.ui.liveblog.MyComponentAdapter;
import com.valbeto.features.subscription.data.repository.CtaData;
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionSuccessFragment;

import app.ui.render.ImageViewHolder;
import app.ui.render.VideoViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; {@code kind} selects which handler runs.
 */
public final class FeedClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 3 select the numbered cases, and any other value falls
     * through to the call-to-action handler.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public FeedClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        Object extra = this.extra;
        // Starts true and is cleared only when the stored session volume is non-zero, so it ends
        // up meaning "muted before this click".
        boolean wasSilent = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) target;
                ExploreViewHolder exploreViewHolder = (ExploreViewHolder) extra;
                Intrinsics.checkNotNullParameter(function1, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(exploreViewHolder, "this$0");
                // The position is read when the click happens, not when the holder was bound, so
                // it follows the item if the list has moved since.
                function1.invoke(exploreViewHolder.getAdapterPosition());
                return;
            case 1:
                MediaPreviewVideoFragment mediaPreviewVideoFragment = (MediaPreviewVideoFragment) target;
                ImageButton imageButton = (ImageButton) extra;
                Intrinsics.checkNotNullParameter(mediaPreviewVideoFragment, "this$0");
                Intrinsics.checkNotNullParameter(imageButton, "$muteButton");
                // This makes a two-way toggle: a volume of exactly 0.0 becomes 1.0, and any other
                // value, such as 0.4, becomes 0.0.
                if (mediaPreviewVideoFragment.getVideoAppSessionProps().getVolume() != 0.0f) {
                    wasSilent = false;
                }
                mediaPreviewVideoFragment.getVideoAppSessionProps().setVolume(wasSilent ? 1.0f : 0.0f);
                // The session volume has already been flipped at this point, so if exoPlayer is
                // null the exception leaves the stored volume changed while the player is
                // untouched.
                Player player = mediaPreviewVideoFragment.exoPlayer;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                player.setVolume(mediaPreviewVideoFragment.getVideoAppSessionProps().getVolume());
                // Shows image level 0 while the volume is above zero and level 1 at zero, so the
                // button's drawable is expected to have both levels.
                imageButton.setImageLevel(mediaPreviewVideoFragment.getVideoAppSessionProps().getVolume() > 0.0f ? 0 : 1);
                return;
            case 2:
                NewsDetailRecyclerViewAdapter.forwardMediaShareClickI((NewsDetailRecyclerViewAdapter) target, (ImageViewHolder) extra, it);
                return;
            case 3:
                MyComponentAdapter.dispatchSecondaryMediaItemClick((MyComponentAdapter) target, (VideoViewHolder) extra, it);
                return;
            default:
                CtaData ctaData = (CtaData) target;
                CancelSubscriptionSuccessFragment cancelSubscriptionSuccessFragment = (CancelSubscriptionSuccessFragment) extra;
                Intrinsics.checkNotNullParameter(ctaData, "$cta");
                Intrinsics.checkNotNullParameter(cancelSubscriptionSuccessFragment, "this$0");
                // areEqual compares exactly and is case-sensitive. Any type other than "NONE"
                // makes the click do nothing, and only "NONE" navigates back.
                if (!Intrinsics.areEqual(ctaData.getType(), "NONE")) {
                    return;
                }
                // Because inclusive is true, the navigation_subscription destination is popped
                // along with everything above it.
                FragmentKt.findNavController(cancelSubscriptionSuccessFragment).popBackStack(R.id.navigation_subscription, true);
                return;
        }
    }
}
