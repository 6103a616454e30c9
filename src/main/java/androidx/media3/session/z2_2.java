/*
 * Serves as either a controller task for a browser or a legacy-stub session task, with its fields
 * filled by one of two constructors. The first stores a string, an int and a Bundle for the
 * browser paths. The second fixes a at 2 and stores a legacy stub and a MediaDescriptionCompat for
 * the session path.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;

public final class z2_2 implements MediaControllerStub.ControllerTask, MediaSessionLegacyStub.SessionTask {
    // Selects which browser callback runs.
    public final int a;
    public final Object b;
    public final int c;
    public final Parcelable d;

    /**
     * The parameter order (value, text, kind, bundle) differs from the field layout: kind becomes
     * a and value becomes c.
     */
    public z2_2(int value, String text, int kind, Bundle bundle) {
        this.a = kind;
        this.b = text;
        this.c = value;
        this.d = bundle;
    }

    public z2_2(MediaSessionLegacyStub b, MediaDescriptionCompat d, int c) {
        this.a = 2;
        this.b = b;
        this.d = d;
        this.c = c;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        switch (this.a) {
            case 0:
                // Both branches cast the controller to MediaBrowserImplBase, so this task needs a
                // browser; kind 0 calls t1 and any other kind calls q1.
                MediaControllerStub.t1((String) this.b, this.c, (Bundle) this.d, (MediaBrowserImplBase) mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.q1((String) this.b, this.c, (Bundle) this.d, (MediaBrowserImplBase) mediaControllerImplBase);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // The description and the int reach z after the stub, with the controller supplied at run
        // time last.
        MediaSessionLegacyStub.z((MediaSessionLegacyStub) this.b, (MediaDescriptionCompat) this.d, this.c, controllerInfo);
    }
}
