/*
 * Handles the play/pause and rewind buttons of a VideoViewHolder, chosen by an action code fixed
 * at construction. Both branches act only when the holder has a player. Play/pause flips the
 * player's play-when-ready flag and then reports the new state as an event and redraws the button.
 * Rewind seeks back five seconds, never below zero, and then animates, logs and notifies the
 * holder.
 */
package app.video;

import android.util.Log;
import android.view.View;

import androidx.media3.common.Player;

import app.video.events.PlaybackSource;
import app.video.events.VideoEvent;
import app.video.events.VideoPlaybackInfo;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Click listener for the play/pause and rewind buttons.
 */
public final class PlayPauseRewindClickListener implements View.OnClickListener {
    public final VideoViewHolder holder;

    public final int action;

    public PlayPauseRewindClickListener(VideoViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int actionType = 1;
        switch (action) {
            case 0: {
                VideoViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Player player = holder.player;
                if (player != null) {
                    // Flips the flag first, so every read of getPlayWhenReady below sees the new
                    // value.
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    // The snapshot is taken after the toggle, so the event carries the state the
                    // user just chose.
                    VideoPlaybackInfo playbackInfo = holder.createPlaybackState();
                    // Action 3 is sent when playback is now on, and 4 when it is now paused.
                    if (player.getPlayWhenReady()) {
                        actionType = 3;
                    } else {
                        actionType = 4;
                    }
                    VideoEvent.ActionVideoEvent event = new VideoEvent.ActionVideoEvent(actionType, playbackInfo);
                    holder.eventListener.invoke(holder.getBindingAdapterPosition(), event);
                    // The button is redrawn from the toggled flag, which keeps its icon in step
                    // with the event just sent.
                    holder.updatePlayPauseButton(holder.player, player.getPlayWhenReady());
                }
                break;
            }

            default: {
                VideoViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Player player = holder.player;
                if (player != null) {
                    long duration;
                    long currentPosition = player.getCurrentPosition();
                    // The position is clamped at zero; for example, 3200 becomes 0 while 12000
                    // becomes 7000.
                    if (currentPosition < 5000L) {
                        duration = 0L;
                    } else {
                        duration = player.getCurrentPosition() - 5000L;
                    }
                    Player player2 = holder.player;
                    if (player2 != null) {
                        player2.seekTo(duration);
                    }
                    holder.showForwardRewindAnimation(false);
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.DEBUG, (Throwable) null,
                                androidx.concurrent.futures.d_2.a("VIDEO: rewind button clicked, time: ", duration));
                    }
                    // Unlike the forward path, no progress tracking call is made here; only the
                    // state notification is sent.
                    holder.notifyPlayerState(6, 5000L, PlaybackSource.SEEK_BUTTON);
                }

                break;
            }
        }
    }
}
