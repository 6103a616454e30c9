/*
 * Defers a remote-controller notification by capturing a flag and an int. The int goes to
 * PlayerListener.q first and the flag second, which is the reverse of the constructor's order.
 */
package androidx.media3.session;

public final class t4_2 implements MediaSessionImpl.RemoteControllerTask {
    public final boolean a;
    public final int b;

    public t4_2(boolean a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.q(this.b, this.a, controllerCb, i);
    }
}
