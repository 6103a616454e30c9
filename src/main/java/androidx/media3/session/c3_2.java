/*
 * Runnable that holds one of four two-argument calls picked by kind: 0 pairs an ListenableFuture with a
 * MediaBrowserServiceCompat.Result for MediaLibraryServiceLegacyStub.o, 1 a session with a
 * PlayerWrapper for MediaSessionImpl.m, 2 an ListenableFuture with a ResultReceiver for
 * MediaSessionLegacyStub.c, and any other kind a MediaNotificationManager with a MediaSession for
 * MediaSessionService.a.
 */
package androidx.media3.session;

import android.os.ResultReceiver;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class c3_2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind comes first; both objects are cast only inside run.
     */
    public c3_2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenableFuture future = (ListenableFuture) this.target;
                MediaBrowserServiceCompat.Result result = (MediaBrowserServiceCompat.Result) this.argument;
                MediaLibraryServiceLegacyStub.o(future, result);
                break;
            case 1:
                MediaSessionImpl.m((MediaSessionImpl) this.target,
                        (PlayerWrapper) this.argument);
                break;
            case 2:
                MediaSessionLegacyStub.c((ListenableFuture) this.target, (ResultReceiver) this.argument);
                break;
            default:
                MediaSessionService.a((MediaNotificationManager) this.target,
                        (MediaSession) this.argument);
                break;
        }
    }
}
