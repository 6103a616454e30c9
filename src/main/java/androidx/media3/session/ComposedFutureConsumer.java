/*
 * Keeps three untyped values for two roles. One is a listener Consumer that branches on kind; the
 * other is an AsyncFunction that turns a resolved list into a new ListenableFuture through
 * MediaSessionStub.w2.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class ComposedFutureConsumer implements Consumer, com.google.common.util.concurrent.AsyncFunction {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object payload;

    public ComposedFutureConsumer(Object target, Object source, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.payload = payload;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        int kind = this.kind;
        // Kind 0 notifies a MediaBrowser.Listener with a List payload, and any other kind notifies
        // a MediaController.Listener with a Bundle payload. Both branches read source as a String.
        if (kind != 0) {
            MediaControllerImplLegacy.ControllerCompatCallback.c((MediaControllerImplLegacy.ControllerCompatCallback) this.target, (String) this.source, (Bundle) this.payload, (MediaController.Listener) listener);
        } else {
            MediaBrowserImplLegacy$2.a((MediaBrowserImplLegacy$2) this.target, (String) this.source, (List) this.payload, (MediaBrowser.Listener) listener);
        }
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final com.google.common.util.concurrent.ListenableFuture apply(Object mediaItems) {
        // kind is ignored here, and the incoming value must be a List.
        return MediaSessionStub.w2((MediaSessionImpl) this.target, (MediaSession.ControllerInfo) this.source, (MediaSessionStub.MediaItemPlayerTask) this.payload, (List) mediaItems);
    }
}
