/*
 * Pairs a controller with an int so the same value can either notify a Player.Listener through P
 * or be sent to the remote session through K. Both paths pass the controller first and the
 * captured int second, ahead of the call's own arguments.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class u_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase a;
    public final int b;

    public u_2(MediaControllerImplBase base, int value) {
        this.a = base;
        this.b = value;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.P(this.a, this.b, (Player.Listener) listener);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.K(this.a, this.b, iMediaSession, i);
    }
}
