/*
 * Carries two ints to one of three calls. As a RemoteSessionTask, with target a
 * MediaControllerImplBase, kind 0 sends them with the session and sequence number to r0 and any
 * other kind to U0. As a ControllerPlayerTask, kind is ignored and target must be a
 * MediaSessionStub for s1.
 */
package androidx.media3.session;

public final class PlaybackRangeTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.ControllerPlayerTask {
    // Selects which call run(IMediaSession, int) dispatches to.
    public final int kind;
    public final Object target;
    public final int first;
    public final int second;

    /**
     * first and second keep their order into every call, so swapping them here reverses the pair
     * the callee sees.
     */
    public PlaybackRangeTask(Object target, int first, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.r0((MediaControllerImplBase) this.target, this.first, this.second, session, seq);
                break;
            default:
                MediaControllerImplBase.U0((MediaControllerImplBase) this.target, this.first, this.second, session, seq);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.s1((MediaSessionStub) this.target, this.first, this.second, playerWrapper, controllerInfo);
    }
}
