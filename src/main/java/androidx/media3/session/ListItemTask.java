/*
 * Sends an index and a payload to the remote session through one of two controller calls. Kind 0
 * treats the payload as a List for MediaControllerImplBase.o0, and any other kind treats it as a
 * single MediaItem for L0. A payload of the wrong type for its kind throws ClassCastException when
 * run() executes, not at construction.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class ListItemTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call run() dispatches to.
    public final int kind;
    public final MediaControllerImplBase controller;
    public final int index;
    public final Object payload;

    public ListItemTask(MediaControllerImplBase controller, int index, Object payload, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.index = index;
        this.payload = payload;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.o0(this.controller, this.index, (List) this.payload, session, seq);
                break;
            default:
                MediaControllerImplBase.L0(this.controller, this.index, (MediaItem) this.payload, session, seq);
                break;
        }
    }
}
