/*
 * Wraps a code and a list into a MediaSessionStub.SessionTask. Its run forwards them, together
 * with the session, controller and int, to O1 or y2 and returns that helper's result.
 */
package androidx.media3.session;

import java.util.List;

import collect.ControllerRef;

public final class e6_2 implements MediaSessionStub.SessionTask {
    public final int a;
    public final List b;

    public e6_2(ControllerRef controllerRef, int i) {
        this.a = i;
        this.b = controllerRef;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Only 0 selects O1; any nonzero code takes the y2 branch.
        switch (this.a) {
            case 0:
                return MediaSessionStub.O1(this.b, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.y2(this.b, mediaSessionImpl, controllerInfo, i);
        }
    }
}
