/*
 * Delivers a stored playback position to MediaPreviewVideoFragment when the player fires this
 * message. handleMessage ignores the message type and payload and always calls updateSeekPosition
 * with the positionMs captured at construction.
 */
package media.preview.listeners;

import androidx.media3.exoplayer.PlayerMessage;

import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SeekMessageTarget implements PlayerMessage.Target {
    public final MediaPreviewVideoFragment fragment;
    public final long positionMs;

    public SeekMessageTarget(MediaPreviewVideoFragment fragment, long positionMs) {
        this.fragment = fragment;
        this.positionMs = positionMs;
    }

    @Override
    public final void handleMessage(int messageType, Object payload) {
        MediaPreviewVideoFragment fragment = this.fragment;
        long positionMs = this.positionMs;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.updateSeekPosition(positionMs);
    }
}
