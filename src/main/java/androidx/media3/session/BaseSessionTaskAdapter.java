/*
 * Wraps a MediaControllerImplBase as a remote session task, with kind fixed at construction. run
 * forwards the controller, session and seq to y0 when kind is 0 and to t0 for every other kind.
 */
package androidx.media3.session;

public final class BaseSessionTaskAdapter implements MediaControllerImplBase.RemoteSessionTask {
    public final int kind;
    public final MediaControllerImplBase controller;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.y0(this.controller, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.t0(this.controller, iMediaSession, seq);
                return;
        }
    }

    public BaseSessionTaskAdapter(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }
}
