/*
 * Captures one boolean and applies it either to a PlayerWrapper through MediaSessionStub.U1 or to
 * a remote controller callback through PlayerListener.k, with no branching.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class x4_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final boolean a;

    public x4_2(boolean value) {
        this.a = value;
    }

    @Override
    public final void accept(Object player) {
        MediaSessionStub.U1(this.a, (PlayerWrapper) player);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.k(this.a, controllerCb, i);
    }
}
