/*
 * Keeps one payload and a code so it can serve as a listener event, a controller task, a remote
 * controller task or a legacy session task. Only the listener event branches on the code. The
 * other three paths each assume one payload type: ConnectionState for y1, Bundle for r and
 * MediaSessionLegacyStub for d.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class g1_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final int a;
    public final Object b;

    public g1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Code 0 passes b as a PlaybackException to c0; any other code casts b to a legacy
        // ControllerInfo and passes it to k.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.c0((PlaybackException) this.b, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.k((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.y1((ConnectionState) this.b, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.r((Bundle) this.b, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // The ControllerInfo comes from the caller and is passed along with b; the code a is
        // ignored on this path.
        MediaSessionLegacyStub.d((MediaSessionLegacyStub) this.b, controllerInfo);
    }
}
