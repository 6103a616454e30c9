/*
 * Binds a controller and an int so the same pair can update listeners through w0 or be forwarded
 * to the remote session through C0. Neither method branches, so instances differ only in the
 * values they capture.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class v_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase a;
    public final int b;

    public v_2(MediaControllerImplBase base, int value) {
        this.a = base;
        this.b = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.w0(this.a, this.b, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // The session and int supplied by the caller of run follow the captured controller and
        // value.
        MediaControllerImplBase.C0(this.a, this.b, iMediaSession, i);
    }
}
