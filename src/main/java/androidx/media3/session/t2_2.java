/*
 * Holds three captured values so one object can act either as a ListenerSet event or as a Guava
 * AsyncFunction, and each role hands its captured values plus the incoming argument to a single
 * static method. The fields are plain Object and are cast anew in each role, so the creator must
 * store the types that the role in use expects, or a ClassCastException follows.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class t2_2 implements ListenerSet.Event, AsyncFunction {
    public final Object a;
    public final Object b;
    public final Object c;

    public t2_2(Object first, Object second, Object third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // The value the previous future produced arrives as input and is passed last, after the
        // captured session, controller and task.
        return MediaSessionStub.J1((MediaSessionImpl) this.a, (MediaSession.ControllerInfo) this.b, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.c, (MediaSession.MediaItemsWithStartPosition) input);
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.s((MediaControllerImplLegacy.ControllerInfo) this.a, (MediaControllerImplLegacy.ControllerInfo) this.b, (Integer) this.c, (Player.Listener) listener);
    }
}
