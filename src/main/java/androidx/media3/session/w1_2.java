/*
 * Stores an int and one untyped target so a single class can serve four callback interfaces: a
 * ListenerSet event, a controller task, a remote controller task and a legacy-stub session task.
 * Each method casts b to what its own callee needs (a controller, a PendingIntent, a MediaItem or
 * a legacy stub), so what the creator stores decides which role can run. The int a is passed
 * through unchanged in every path and never branched on.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class w1_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final int a;
    public final Object b;

    /**
     * The argument order is target then value, while the PendingIntent constructor takes the int
     * first; both store the int in a and the object in b.
     */
    public w1_2(Object target, int value) {
        this.b = target;
        this.a = value;
    }

    public w1_2(int a, PendingIntent b) {
        this.a = a;
        this.b = b;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.h((MediaControllerImplBase) this.b, this.a, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.x1(this.a, (PendingIntent) this.b, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.n((MediaItem) this.b, this.a, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.v((MediaSessionLegacyStub) this.b, controllerInfo, this.a);
    }
}
