/*
 * Packages one of two deferred calls as a Runnable. run() picks the call from kind and casts
 * target and argument to the types that call expects.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class PendingFutureRunnable implements Runnable {
    // Selects which call run() dispatches to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public PendingFutureRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.b((com.google.common.util.concurrent.SettableFuture) this.target, (List) this.argument);
                break;
            // Every kind other than 0 lands here, so target must be a MediaLibrarySessionImpl and
            // argument a ListenableFuture, or the casts throw ClassCastException.
            default:
                MediaLibrarySessionImpl.A((MediaLibrarySessionImpl) this.target, (ListenableFuture) this.argument);
                break;
        }
    }
}
