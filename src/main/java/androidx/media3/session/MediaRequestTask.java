/*
 * Holds one argument whose type depends on which of the four task interfaces the instance is used
 * through. The SessionTask run returns whatever MediaSessionStub.r1 or n2 returns, picked by kind.
 * The other three run methods ignore kind and cast the argument to SessionPositionInfo, Tracks or
 * SurfaceCallback respectively.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Tracks;

public final class MediaRequestTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    // Selects which call the session task dispatches to.
    public final int kind;
    public final Object argument;

    public MediaRequestTask(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        switch (this.kind) {
            // Only kind 3 takes this path: the argument must be a String and the session a
            // MediaLibrarySessionImpl, or the cast throws.
            case 3:
                return MediaSessionStub.r1((String) this.argument, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
            // Every other kind, including 0, treats the argument as a MediaItem and accepts any
            // MediaSessionImpl.
            default:
                return MediaSessionStub.n2((MediaItem) this.argument, mediaSessionImpl, controllerInfo, seq);
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.m((SessionPositionInfo) this.argument, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.t((Tracks) this.argument, controllerCb, seq);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.SurfaceCallback.b((MediaControllerImplBase.SurfaceCallback) this.argument, session, seq);
    }
}
