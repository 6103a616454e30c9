/*
 * Captures one MediaMetadata for two uses: as a Consumer it passes the metadata and the received
 * PlayerWrapper to MediaSessionStub.f, and as a remote controller task it passes it with the
 * callback and int to PlayerListener.p.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Consumer;

public final class u4_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final MediaMetadata a;

    public u4_2(MediaMetadata metadata) {
        this.a = metadata;
    }

    @Override
    public final void accept(Object player) {
        MediaSessionStub.f(this.a, (PlayerWrapper) player);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.p(this.a, controllerCb, i);
    }
}
