/*
 * Pairs an untyped target with an int so one object can act as a future Consumer, a ListenerSet
 * event or a remote session task. Each entry point casts target to a different class, so only the
 * role that matches the target's real class can be used.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class SessionControllerListenerAdapter implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, Consumer {
    public final Object target;
    public final int value;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object future) {
        MediaSessionStub.b2((MediaSession.ControllerInfo) this.target, this.value, (com.google.common.util.concurrent.ListenableFuture) future);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.F((MediaControllerImplBase) this.target, this.value, (Player.Listener) listener);
    }

    /**
     * The IMediaSession and seq come from the caller and are passed on after the stored target and
     * value.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        MediaControllerImplBase.u0((MediaControllerImplBase) this.target, this.value, iMediaSession, seq);
    }

    public SessionControllerListenerAdapter(Object target, int value) {
        this.target = target;
        this.value = value;
    }
}
