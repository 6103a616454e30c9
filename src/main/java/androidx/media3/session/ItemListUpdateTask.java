/*
 * Captures a target, a payload and a flag for two task interfaces. Through RemoteSessionTask, the
 * target is a MediaControllerImplBase and the payload a List, forwarded with the session and
 * sequence number to q0. Through SessionTask, the target is a MediaSessionLegacyStub and the
 * payload a MediaItem, forwarded with the ControllerInfo to w.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class ItemListUpdateTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public ItemListUpdateTask(Object target, Object payload, boolean flag) {
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int seq) {
        MediaControllerImplBase.q0((MediaControllerImplBase) this.target, (List) this.payload, this.flag, session, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.w((MediaSessionLegacyStub) this.target, (MediaItem) this.payload, this.flag, controllerInfo);
    }
}
