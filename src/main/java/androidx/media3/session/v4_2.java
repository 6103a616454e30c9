/*
 * Captures a flag and an int for use as a player Consumer or a remote controller task. The two
 * constructors take the same values in opposite orders and assign by type, so either order yields
 * the same object. The two targets also take the values in opposite orders: x1 gets the flag
 * first, and PlayerListener.u gets the int first.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class v4_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int b;
    public final boolean a;

    public v4_2(int b, boolean a) {
        this.b = b;
        this.a = a;
    }

    public v4_2(boolean a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void accept(Object player) {
        MediaSessionStub.x1(this.a, this.b, (PlayerWrapper) player);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.u(this.b, this.a, controllerCb, i);
    }
}
