/*
 * Carries one boolean into two callbacks. accept() applies it to a PlayerWrapper through
 * MediaSessionStub.w1, and run() forwards it with the controller callback and sequence number to
 * MediaSessionImpl.PlayerListener.w.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class FlagListenerTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final boolean value;

    public FlagListenerTask(boolean value) {
        this.value = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        MediaSessionStub.w1(this.value, (PlayerWrapper) player);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.w(this.value, controllerCb, seq);
    }
}
