/*
 * Runnable that holds one of two MediaLibraryServiceLegacyStub calls: kind 0 passes an ListenableFuture, a SettableFuture
 * and a MediaItem to c, and every other kind passes the stub, a ControllerInfo and a String to k.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class b3_2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * kind is the third parameter; the three objects are cast only in run, so their types must
     * match the chosen branch.
     */
    public b3_2(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.c((ListenableFuture) this.target, (SettableFuture) this.argument,
                        (MediaItem) this.extra);
                break;
            default:
                MediaLibraryServiceLegacyStub.k((MediaLibraryServiceLegacyStub) this.target,
                        (MediaSession.ControllerInfo) this.argument, (String) this.extra);
                break;
        }
    }
}
