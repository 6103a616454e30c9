/*
 * Session task whose controller arrives at run time while the MediaSessionLegacyStub is fixed at
 * construction; kind 0 forwards both to MediaSessionLegacyStub.t, kind 1 to n, and any other kind
 * to g.
 */
package androidx.media3.session;

public final class b5_2 implements MediaSessionLegacyStub.SessionTask {

    public final int kind;
    public final MediaSessionLegacyStub stub;

    public b5_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.kind = i;
        this.stub = mediaSessionLegacyStub;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.kind) {
            case 0:
                MediaSessionLegacyStub.t(this.stub, controllerInfo);
                return;
            case 1:
                MediaSessionLegacyStub.n(this.stub, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.g(this.stub, controllerInfo);
                return;
        }
    }
}
