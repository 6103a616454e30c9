/*
 * Holds one untyped target and an int so a single object can fill six callback roles, and the
 * target's class decides which role may be used. Only the listener event and the
 * RemoteControllerTask branch on kind. The Consumer, legacy SessionTask, SessionTask and
 * RemoteSessionTask forms always apply one fixed cast.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.view.Surface;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class ListenerSessionAdapter implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask, Consumer {
    public final int kind;
    public final Object target;

    public ListenerSessionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        // As a Consumer, target must be a Surface and the consumed value the PlayerWrapper.
        MediaSessionStub.v1((Surface) this.target, (PlayerWrapper) player);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int kind = this.kind;
        // Kind 1 reads target as MediaControllerImplLegacy.ControllerInfo; every other kind reads
        // it as a PlaybackException.
        if (kind == 1) {
            MediaControllerImplLegacy.w((MediaControllerImplLegacy.ControllerInfo) this.target, (Player.Listener) listener);
        } else {
            MediaControllerImplLegacy.l((PlaybackException) this.target, (Player.Listener) listener);
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        int kind = this.kind;
        // Kind 3 reads target as a PendingIntent for j; any other kind reads it as a Bundle for q.
        // In both cases the callback and seq are passed through.
        if (kind != 3) {
            MediaSessionImpl.q((Bundle) this.target, controllerCb, seq);
        } else {
            MediaSessionImpl.j((PendingIntent) this.target, controllerCb, seq);
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.A((MediaSessionLegacyStub) this.target, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Returns the result of T1 called with the Rating target; kind is not consulted here.
        return MediaSessionStub.T1((Rating) this.target, mediaSessionImpl, controllerInfo, seq);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        MediaControllerImplBase.SurfaceCallback.a((MediaControllerImplBase.SurfaceCallback) this.target, iMediaSession, seq);
    }
}
