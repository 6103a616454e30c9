/*
 * Holds a kind code and an untyped target so one class can serve four callback roles: a listener
 * event, a remote session task for a controller, a controller-stub task and a session-stub task.
 * Only invoke branches on the kind; the three run methods ignore it, and each casts b to the
 * single type its callee takes. That cast is the only check that b matches, so an object built for
 * a different role fails with ClassCastException once this path runs.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

public final class x_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionStub.SessionTask {
    // Selects which listener notification runs.
    public final int a;
    public final Object b;

    /**
     * Target comes first and kind second, the reverse of the field order.
     */
    public x_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 reads b as TrackSelectionParameters and kind 2 as a legacy ControllerInfo; kind 1
        // and every other value read it as a PlaybackException.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.q((TrackSelectionParameters) this.b, (Player.Listener) listener);
                return;
            case 2:
                MediaControllerImplLegacy.e((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.t((PlaybackException) this.b, (Player.Listener) listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.S((MediaControllerImplBase) this.b, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.u1((Player.Commands) this.b, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // g2's result is returned directly, with the ControllerPlayerTask stored in b as its first
        // argument.
        return MediaSessionStub.g2((MediaSessionStub.ControllerPlayerTask) this.b, mediaSessionImpl, controllerInfo, i);
    }
}
