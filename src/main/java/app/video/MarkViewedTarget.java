/*
 * Acts as a player message target: when ExoPlayer delivers the scheduled message, the holder's
 * video is reported as viewed. The message type and payload are ignored. The duration reported is
 * the one fixed at construction, tagged "mark_viewed", for the holder's current adapter position.
 */
package app.video;

import android.util.Log;
import androidx.media3.exoplayer.PlayerMessage;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Player message target that reports the video as viewed with the given duration.
 */
public final class MarkViewedTarget implements PlayerMessage.Target {
    public final long defaultTrackViewedDuration;
    public final VideoViewHolder holder;

    public MarkViewedTarget(VideoViewHolder holder, long defaultTrackViewedDuration) {
        this.holder = holder;
        this.defaultTrackViewedDuration = defaultTrackViewedDuration;
    }

    @Override
    public void handleMessage(int i, Object obj) {
        VideoViewHolder holder = this.holder;
        long duration = this.defaultTrackViewedDuration;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (Timber.treeCount() > 0) {
            Timber.log(Log.DEBUG, (Throwable) null,
                    androidx.concurrent.futures.d_2.a("VIDEO: videoviewholder: markLanlaTro, duration - ", duration));
        }
        holder.onSeekProgressListener.invoke(holder.getBindingAdapterPosition(), duration, "mark_viewed");
    }
}
