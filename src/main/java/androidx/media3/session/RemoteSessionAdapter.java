/*
 * Binds a MediaControllerImplBase with an int so it can serve as a remote session task or a
 * listener event. kind selects the task call but is ignored when notifying listeners.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class RemoteSessionAdapter implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final int kind;
    public final MediaControllerImplBase controller;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        // Kind 0 forwards to B0 and any other value forwards to b. Both receive the controller,
        // session and seq in the same order.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.B0(this.controller, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.b(this.controller, iMediaSession, seq);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.p(this.controller, (Player.Listener) listener);
    }

    public RemoteSessionAdapter(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }
}
