/*
 * Session task bound to one MediaSessionLegacyStub; run passes that stub and the controller it
 * receives to MediaSessionLegacyStub.p when kind is 0, and to r for every other kind.
 */
package androidx.media3.session;

public final class d5_2 implements MediaSessionLegacyStub.SessionTask {

    public final int kind;
    public final MediaSessionLegacyStub stub;

    public d5_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.kind = i;
        this.stub = mediaSessionLegacyStub;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.kind) {
            case 0:
                MediaSessionLegacyStub.p(this.stub, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.r(this.stub, controllerInfo);
                return;
        }
    }
}
