/*
 * Runs one of four controller calls that take no value against a remote session, chosen by kind: 0
 * goes to g0, 1 to e0, 2 to X, and any other value to G0. Each call receives the controller, the
 * session and the sequence number.
 */
package androidx.media3.session;

public final class ControllerStepTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call run() dispatches to.
    public final int kind;
    public final MediaControllerImplBase controller;

    public ControllerStepTask(MediaControllerImplBase controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.g0(this.controller, session, seq);
                break;
            case 1:
                MediaControllerImplBase.e0(this.controller, session, seq);
                break;
            case 2:
                MediaControllerImplBase.X(this.controller, session, seq);
                break;
            // Out-of-range kinds, negative ones included, are not rejected; they land on G0.
            default:
                MediaControllerImplBase.G0(this.controller, session, seq);
                break;
        }
    }
}
