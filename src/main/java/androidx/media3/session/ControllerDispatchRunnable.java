/*
 * Defers one of four controller-side calls until the Runnable is executed. The kind given at
 * construction chooses the call, and the stored target and argument are cast to the types that
 * call expects.
 */
package androidx.media3.session;

import android.support.v4.media.session.MediaSessionCompat;

public final class ControllerDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0, 1 and 2 select fixed calls, and any other value, such as 3, falls to the
        // default. Because the casts happen only here, a target or argument of the wrong class
        // throws ClassCastException when run, not when the object is built.
        switch (this.kind) {
            case 0:
                MediaBrowser.Builder.a((MediaControllerHolder) this.target, (MediaBrowser) this.argument);
                return;
            case 1:
                MediaControllerHolder.a((MediaControllerHolder) this.target, (MediaController) this.argument);
                return;
            case 2:
                MediaControllerImplLegacy.y((MediaControllerImplLegacy) this.target, (MediaSessionCompat.Token) this.argument);
                return;
            default:
                MediaControllerStub.w1((MediaControllerImplBase) this.target, (MediaControllerStub.ControllerTask) this.argument);
                return;
        }
    }

    public ControllerDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
