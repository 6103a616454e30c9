/*
 * Stores a kind and an untyped value for four roles: a listener event that reads b as PlayerInfo,
 * a remote controller task, a legacy-stub session task and a session-stub task that returns a
 * result. Only the remote controller task looks at the kind; the other three cast b to one fixed
 * type each.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class y0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    // Selects which controller task runs.
    public final int a;
    public final Object b;

    public y0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.h1((PlayerInfo) this.b, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.a) {
            // Kind 1 passes b as Player.Commands to MediaSessionImpl.e itself rather than to
            // PlayerListener; every other value reads b as a PlaybackException.
            case 1:
                MediaSessionImpl.e((Player.Commands) this.b, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.g((PlaybackException) this.b, controllerCb, i);
                return;
        }
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.h((MediaSessionLegacyStub) this.b, controllerInfo);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The returned object comes straight from I1, which also receives the MediaItem stored in
        // b.
        return MediaSessionStub.I1((MediaItem) this.b, mediaSessionImpl, controllerInfo, i);
    }
}
