/*
 * Serves three interfaces from one target and argument pair, whose types depend on the entry
 * point. The SessionTask run treats them as a SessionCommand and a Bundle and returns
 * MediaSessionStub.j2's result. The RemoteSessionTask run treats them as a MediaControllerImplBase
 * and a List for A.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class MultiModeControllerTask implements MediaControllerImplBase.RemoteSessionTask, Consumer, MediaSessionStub.SessionTask {
    // Selects which call accept() dispatches to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiModeControllerTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            // Kind 1 forwards a PendingIntent and kind 2 a legacy ControllerInfo; both treat the
            // accepted value as a MediaController.Listener.
            case 1:
                MediaControllerImplBase.Q0((MediaControllerImplBase) this.target, (PendingIntent) this.argument, (MediaController.Listener) value);
                return;
            case 2:
                MediaControllerImplLegacy.n((MediaControllerImplLegacy) this.target, (MediaControllerImplLegacy.ControllerInfo) this.argument, (MediaController.Listener) value);
                return;
            // Kind 0 and any kind other than 1 or 2 end here, where the accepted value must be a
            // PlayerWrapper rather than a listener.
            default:
                MediaSessionStub.C2((MediaSessionStub) this.target, (MediaSession.ControllerInfo) this.argument, (PlayerWrapper) value);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        return MediaSessionStub.j2((SessionCommand) this.target, (Bundle) this.argument, mediaSessionImpl, controllerInfo, seq);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.A((MediaControllerImplBase) this.target, (List) this.argument, session, seq);
    }
}
