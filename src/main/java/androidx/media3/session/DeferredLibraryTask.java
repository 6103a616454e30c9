/*
 * Packages one of two deferred calls as a Runnable, with the constructor fixing kind so that
 * target and payload always match the casts in run(). The first constructor stores a library
 * session, a future and an index for MediaLibrarySessionImpl.B. The second stores a
 * MediaSessionLegacyStub$2, an index and a list for its method a.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class DeferredLibraryTask implements Runnable {
    // Set by the constructor used; selects which call run() dispatches to.
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int index;

    public DeferredLibraryTask(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture future, int index) {
        this.kind = 0;
        this.target = mediaLibrarySessionImpl;
        this.payload = future;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaLibrarySessionImpl.B((MediaLibrarySessionImpl) this.target, (ListenableFuture) this.payload, this.index);
                break;
            default:
                MediaSessionLegacyStub$2.a((MediaSessionLegacyStub$2) this.target, this.index, (List) this.payload);
                break;
        }
    }

    public DeferredLibraryTask(MediaSessionLegacyStub$2 callback, int index, List list) {
        this.kind = 1;
        this.target = callback;
        this.index = index;
        this.payload = list;
    }
}
