/*
 * Binds a session stub and an index so one object can run as either a controller player task or a
 * media-item player task, forwarding to static methods of MediaSessionStub. The two-argument run
 * always goes to p2 whatever a holds; the list run picks F2 when a is 0 and M1 for any other
 * value.
 */
package androidx.media3.session;

import java.util.List;

public final class t5_2 implements MediaSessionStub.MediaItemPlayerTask, MediaSessionStub.ControllerPlayerTask {
    // Selects which target the list variant forwards to.
    public final int a;
    public final MediaSessionStub b;
    public final int c;

    /**
     * The parameter order (stub, index, kind) differs from the field layout: kind lands in a and
     * index in c.
     */
    public t5_2(MediaSessionStub stub, int index, int kind) {
        this.a = kind;
        this.b = stub;
        this.c = index;
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.p2(this.b, this.c, playerWrapper, controllerInfo);
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        switch (this.a) {
            case 0:
                MediaSessionStub.F2(this.b, this.c, playerWrapper, controllerInfo, list);
                return;
            default:
                MediaSessionStub.M1(this.b, this.c, playerWrapper, controllerInfo, list);
                return;
        }
    }
}
