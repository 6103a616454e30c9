/*
 * Wraps a MediaControllerImplBase so it can either notify a MediaController.Listener through b1 or
 * run as a remote session task chosen by kind.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class ControllerBaseListenerAdapter implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final int kind;
    public final MediaControllerImplBase controller;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaControllerImplBase.b1(this.controller, (MediaController.Listener) listener);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        int kind = this.kind;
        // Kind 0 maps to N, 1 to T and 3 to x, and any other value, for example 2, maps to M0.
        // Each branch passes the controller, session and seq in the same order, and the Consumer
        // path ignores kind.
        if (kind == 0) {
            MediaControllerImplBase.N(this.controller, iMediaSession, seq);
        } else if (kind == 1) {
            MediaControllerImplBase.T(this.controller, iMediaSession, seq);
        } else if (kind != 3) {
            MediaControllerImplBase.M0(this.controller, iMediaSession, seq);
        } else {
            MediaControllerImplBase.x(this.controller, iMediaSession, seq);
        }
    }

    public ControllerBaseListenerAdapter(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }
}
