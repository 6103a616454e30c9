/*
 * Wraps a controller for two callbacks: an iteration-finished event that receives each listener
 * with the FlagSet of events gathered in that round, and a remote session task. Both pass the
 * controller first, to v0 and c1 respectively.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class w0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent {
    public final MediaControllerImplBase a;

    public w0_2(MediaControllerImplBase base) {
        this.a = base;
    }

    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        MediaControllerImplBase.v0(this.a, (Player.Listener) listener, flagSet);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.c1(this.a, iMediaSession, i);
    }
}
