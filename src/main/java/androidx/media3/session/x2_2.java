/*
 * Holds an int and an untyped object for three callbacks: a Consumer of futures, a controller task
 * and a remote controller task. Each one casts b differently, to a ControllerInfo, a List or a
 * Timeline, and passes the int along unchanged. The creator must therefore store the type that the
 * role in use expects, or the cast throws ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import support.ControllerRef;

public final class x2_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int a;
    public final Object b;

    public x2_2(Object target, int value) {
        this.b = target;
        this.a = value;
    }

    public x2_2(int a, ControllerRef b) {
        this.a = a;
        this.b = b;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object future) {
        // The future comes in as the accept argument and is passed last, after the captured
        // controller and int.
        MediaSessionStub.Q1((MediaSession.ControllerInfo) this.b, this.a, (ListenableFuture) future);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // The int goes first and the list second, with the controller the stub calls back last.
        MediaControllerStub.s1(this.a, (List) this.b, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.e((Timeline) this.b, this.a, controllerCb, i);
    }
}
