/*
 * Pairs an object with a boolean so it can run as a session task, with a List passed to S1, or as
 * a controller remote task, with a MediaControllerImplBase passed to R0.
 */
package androidx.media3.session;

import java.util.List;

public final class f2_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public final Object b;
    /**
     * Passed unchanged to whichever helper runs; this class never branches on it.
     */
    public final boolean a;

    public f2_2(Object obj, boolean flag) {
        this.b = obj;
        this.a = flag;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.S1((List) this.b, this.a, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.R0((MediaControllerImplBase) this.b, this.a, iMediaSession, i);
    }
}
