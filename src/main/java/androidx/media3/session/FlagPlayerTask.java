/*
 * Carries one boolean into two callbacks. accept() applies it to a PlayerWrapper through
 * MediaSessionStub.z2, and run() forwards it with the controller callback and sequence number to
 * MediaSessionImpl.PlayerListener.f.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class FlagPlayerTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final boolean value;

    public FlagPlayerTask(boolean value) {
        this.value = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        MediaSessionStub.z2(this.value, (PlayerWrapper) player);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.f(this.value, controllerCb, seq);
    }
}
