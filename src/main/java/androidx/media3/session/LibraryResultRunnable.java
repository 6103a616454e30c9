/*
 * Defers one of two calls until executed, with kind choosing which. Kind 0 hands a
 * ListenableFuture and a legacy browser Result to MediaLibraryServiceLegacyStub.p; every other
 * kind passes a MediaSessionStub and an IMediaController to t2.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

public final class LibraryResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.p((com.google.common.util.concurrent.ListenableFuture) this.target, (MediaBrowserServiceCompat.Result) this.argument);
                return;
            default:
                MediaSessionStub.t2((MediaSessionStub) this.target, (IMediaController) this.argument);
                return;
        }
    }

    public LibraryResultRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
