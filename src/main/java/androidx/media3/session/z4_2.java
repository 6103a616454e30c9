/*
 * Defers one of three legacy-stub callbacks until a ControllerInfo is available: kind 0 runs b,
 * kind 1 runs k and any other value runs u, each receiving the captured stub and the controller.
 */
package androidx.media3.session;

public final class z4_2 implements MediaSessionLegacyStub.SessionTask {
    // Selects which legacy stub callback runs.
    public final int a;
    public final MediaSessionLegacyStub b;

    public z4_2(MediaSessionLegacyStub stub, int kind) {
        this.a = kind;
        this.b = stub;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.a) {
            case 0:
                MediaSessionLegacyStub.b(this.b, controllerInfo);
                return;
            case 1:
                MediaSessionLegacyStub.k(this.b, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.u(this.b, controllerInfo);
                return;
        }
    }
}
