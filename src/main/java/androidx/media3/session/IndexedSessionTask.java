/*
 * Carries an int index either to a controller-side call chosen by kind or to a single
 * legacy-session call. run(IMediaSession, int) sends kind 0 to MediaControllerImplBase.E0 and any
 * other kind to W. run(ControllerInfo) ignores kind and calls MediaSessionLegacyStub.j, with the
 * index passed last there.
 */
package androidx.media3.session;

public final class IndexedSessionTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    // Selects which call run(IMediaSession, int) dispatches to.
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The parameter order is index, kind, target, which differs from the field order; swapping
     * index and kind still compiles because both are int.
     */
    public IndexedSessionTask(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.E0((MediaControllerImplBase) this.target, this.index, session, seq);
                break;
            default:
                MediaControllerImplBase.W((MediaControllerImplBase) this.target, this.index, session, seq);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.j((MediaSessionLegacyStub) this.target, controllerInfo, this.index);
    }
}
