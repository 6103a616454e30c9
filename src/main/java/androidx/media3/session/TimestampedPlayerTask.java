/*
 * Carries one long timestamp into two callbacks. accept() applies it to a PlayerWrapper through
 * MediaSessionStub.C1, and run() passes it with the controller callback and sequence number to
 * MediaSessionImpl.PlayerListener.j.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class TimestampedPlayerTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final long timestamp;

    public TimestampedPlayerTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        MediaSessionStub.C1(this.timestamp, (PlayerWrapper) player);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.j(this.timestamp, controllerCb, seq);
    }
}
