/*
 * Wraps a controller so it can be queued as a remote session task or fired as a ListenerSet event,
 * delegating in both cases to static methods of MediaControllerImplBase. The event path ignores a
 * and always calls H; only the session-task path branches on it.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class t_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    // Selects which target the session task forwards to.
    public final int a;
    public final MediaControllerImplBase b;

    public t_2(MediaControllerImplBase base, int kind) {
        this.a = kind;
        this.b = base;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.H(this.b, (Player.Listener) listener);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        switch (this.a) {
            case 0:
                // Kind 0 selects o, and every other value, not just 1, falls through to a.
                MediaControllerImplBase.o(this.b, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.a(this.b, iMediaSession, i);
                return;
        }
    }
}
