/*
 * Handles clicks on a video item's controls for a VideoViewHolder. Each click works through the
 * holder's fields: either its category callback, or its player, its animation, its logging,
 * progress tracking and state notification. The action code is fixed when the listener is built,
 * so one holder can attach several instances of the listener with different codes.
 */
package app.video;

import android.util.Log;
import android.view.View;

import androidx.media3.common.Player;

import app.video.events.PlaybackSource;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Click listener for the video item buttons.
 * Selected by [action]:
 * - 0: reports a click on the category to onCategoryClickListener.
 * - any other value: seeks the player forward by five seconds.
 */
public final class VideoControlClickListener implements View.OnClickListener {
    public final VideoViewHolder holder;
    public final int action;

    public VideoControlClickListener(VideoViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                VideoViewHolder holder = this.holder;
                // Throws at once if the listener was built with a null holder, before any callback
                // runs.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.onCategoryClickListener.invoke(holder.getBindingAdapterPosition(), holder.createPlaybackState());
                break;
            }

            default: {
                int seekStep = 5000;
                VideoViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Player player = holder.player;
                // Seeks forward only when more than five seconds remain; with position 58000 and
                // duration 60000, 58000 < 55000 is false, so the click does nothing at all.
                if (player != null && player.getCurrentPosition() < player.getDuration() - seekStep) {
                    Player player1 = holder.player;
                    // The player is read again from the holder, and a null falls back to position
                    // zero; for example, 12000 becomes a target of 17000.
                    long currentPosition = (player1 != null ? player1.getCurrentPosition() : 0L) + seekStep;
                    Player player2 = holder.player;
                    if (player2 != null) {
                        player2.seekTo(currentPosition);
                    }
                    holder.showForwardRewindAnimation(true);
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.DEBUG, (Throwable) null,
                                androidx.concurrent.futures.d_2.a("VIDEO: forward button clicked, time: ", currentPosition));
                    }
                    // Progress is reported with the target position, not the position read before
                    // the seek.
                    holder.trackPlaybackProgress(currentPosition);
                    // The 5000L passed here matches the step used above, so both must change
                    // together.
                    holder.notifyPlayerState(5, 5000L, PlaybackSource.SEEK_BUTTON);
                }

                break;
            }
        }
    }
}
