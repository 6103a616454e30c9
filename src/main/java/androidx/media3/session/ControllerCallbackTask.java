/*
 * Uses one untyped target across four callback roles, and only the SessionTask role reads kind.
 * The target must be the class each role casts it to: MediaController, List, ControllerRef or
 * LibraryParams, or SurfaceCallback.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class ControllerCallbackTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer {
    public final int kind;
    public final Object target;

    public ControllerCallbackTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        Object target = this.target;
        MediaController mediaController = (MediaController) target;
        // Passes the listener before the controller, the order MediaController.a takes.
        MediaController.a((MediaController.Listener) listener, mediaController);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.p((List) this.target, controllerCb, seq);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Kind 2 treats target as a ControllerRef for x2. Every other kind treats it as
        // LibraryParams and casts the session to MediaLibrarySessionImpl for m2, so a non-library
        // session throws ClassCastException there.
        if (this.kind == 2) {
            return MediaSessionStub.x2((util.ControllerRef) this.target, mediaSessionImpl, controllerInfo, seq);
        }
        return MediaSessionStub.m2((MediaLibraryService.LibraryParams) this.target, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) this.target, iMediaSession, seq);
    }
}
