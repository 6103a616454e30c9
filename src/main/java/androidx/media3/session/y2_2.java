/*
 * Carries no state, so every instance behaves the same: as a Consumer it passes the player to N1,
 * as a controller task it reports the first rendered frame, and as a media-item task it forwards
 * the player, controller and list to Y1.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class y2_2 implements MediaControllerStub.ControllerTask, MediaSessionStub.MediaItemPlayerTask, Consumer {
    @Override
    public final void accept(Object player) {
        MediaSessionStub.N1((PlayerWrapper) player);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        mediaControllerImplBase.onRenderedFirstFrame();
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.Y1(playerWrapper, controllerInfo, list);
    }
}
