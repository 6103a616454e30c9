/*
 * Wraps another SessionTask and hands it, with the session, controller info and sequence number,
 * to MediaSessionStub.V1 for kind 0 or to c2 otherwise. The c2 path needs the session to be a
 * MediaLibrarySessionImpl. The result is whatever that call returns.
 */
package androidx.media3.session;

public final class NestedSessionTask implements MediaSessionStub.SessionTask {
    // Selects which call run() dispatches to.
    public final int kind;
    public final MediaSessionStub.SessionTask task;

    public NestedSessionTask(MediaSessionStub.SessionTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        switch (this.kind) {
            case 0:
                return MediaSessionStub.V1(this.task, mediaSessionImpl, controllerInfo, seq);
            default:
                return MediaSessionStub.c2(this.task, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
        }
    }
}
