/*
 * Runnable that holds one of three four-argument calls: kind 0 goes to
 * MediaLibraryServiceLegacyStub.m, kind 1 to MediaSessionStub.W1, and any other kind to
 * MediaSessionStub.E2. The four objects are stored untyped and cast only in run, so each slot must
 * hold what the selected branch expects.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

public final class d3_2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final Object payload;

    /**
     * General form with kind last; for any kind other than 0 or 1, obj2 must be the ControllerInfo
     * and obj3 the MediaItemPlayerTask, since the default branch reads argument and extra that
     * way.
     */
    public d3_2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
        this.payload = obj4;
    }

    /**
     * Fixes kind 2 and stores the task in extra and the controller in argument, the reverse of
     * their parameter order, so the default branch finds each where it casts it.
     */
    public d3_2(MediaSessionImpl mediaSessionImpl,
            MediaSession.ControllerInfo controllerInfo,
            MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask,
            List list) {
        this.kind = 2;
        this.target = mediaSessionImpl;
        this.extra = mediaItemPlayerTask;
        this.argument = controllerInfo;
        this.payload = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.m((MediaLibraryServiceLegacyStub) this.target,
                        (MediaSession.ControllerInfo) this.argument, (Bundle) this.extra, (String) this.payload);
                break;
            case 1:
                MediaSessionStub.W1((MediaSessionImpl) this.target, (SettableFuture) this.argument,
                        (Consumer) this.extra,
                        (ListenableFuture) this.payload);
                break;
            default:
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) this.target;
                MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask =
                        (MediaSessionStub.MediaItemPlayerTask) this.extra;
                MediaSessionStub.E2(mediaSessionImpl, (MediaSession.ControllerInfo) this.argument,
                        mediaItemPlayerTask, (List) this.payload);
                break;
        }
    }
}
