/*
 * Issues one of two controller calls that take no value against a remote session: kind 0 runs
 * MediaControllerImplBase.I and any other kind runs f1. Each call gets the stored controller plus
 * the session and sequence number supplied by the caller of run().
 */
package androidx.media3.session;

public final class ControllerSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call run() dispatches to.
    public final int kind;
    public final MediaControllerImplBase controller;

    public ControllerSessionTask(MediaControllerImplBase controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.I(this.controller, session, seq);
                break;
            default:
                MediaControllerImplBase.f1(this.controller, session, seq);
                break;
        }
    }
}
