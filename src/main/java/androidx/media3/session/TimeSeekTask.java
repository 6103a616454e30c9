/*
 * Carries one long position to either side of the session link: run(IMediaSession, int) passes it
 * to MediaControllerImplBase.R and run(ControllerInfo) to MediaSessionLegacyStub.f. The target
 * must therefore be the controller or the legacy stub, to match the method called.
 */
package androidx.media3.session;

public final class TimeSeekTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final Object target;
    public final long position;

    public TimeSeekTask(Object target, long position) {
        this.target = target;
        this.position = position;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.R((MediaControllerImplBase) this.target, this.position, session, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.f((MediaSessionLegacyStub) this.target, this.position, controllerInfo);
    }
}
