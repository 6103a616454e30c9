/*
 * Carries one float to either side of the session link: run(IMediaSession, int) passes it to
 * MediaControllerImplBase.D, and run(ControllerInfo) passes it to MediaSessionLegacyStub.x. The
 * target must be the type the chosen method casts to, or a ClassCastException follows.
 */
package androidx.media3.session;

public final class FloatParamTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final Object target;
    public final float value;

    public FloatParamTask(Object target, float value) {
        this.target = target;
        this.value = value;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.D((MediaControllerImplBase) this.target, this.value, session, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.x((MediaSessionLegacyStub) this.target, this.value, controllerInfo);
    }
}
