/*
 * Sends one MediaItem to the remote session through one of two controller calls: kind 0 uses
 * MediaControllerImplBase.s and any other kind uses k0. Each call receives the controller, the
 * item, the session and the sequence number. The constructor takes kind first, then item, then
 * controller, unlike the field order.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class MediaItemSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call run() dispatches to.
    public final int kind;
    public final MediaControllerImplBase controller;
    public final MediaItem mediaItem;

    public MediaItemSessionTask(int kind, MediaItem mediaItem, MediaControllerImplBase controller) {
        this.kind = kind;
        this.controller = controller;
        this.mediaItem = mediaItem;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.s(this.controller, this.mediaItem, session, seq);
                break;
            default:
                MediaControllerImplBase.k0(this.controller, this.mediaItem, session, seq);
                break;
        }
    }
}
