/*
 * Stores a Bundleable, a second object and a code so that a Player.Listener or a remote controller
 * callback can receive them later.
 */
package androidx.media3.session;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class e1_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final int a;
    public final Bundleable c;
    public final Object b;

    public e1_2(Bundleable bundleable, Object obj, int i) {
        this.a = i;
        this.c = bundleable;
        this.b = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Code 0 casts c to PlayerInfo and passes it to F0; any other code casts c to MediaItem
        // and passes it to J0. In both branches b is cast to Integer.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.F0((PlayerInfo) this.c, (Integer) this.b, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.J0((MediaItem) this.c, (Integer) this.b, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // This path ignores a and casts c to SessionCommands and b to Player.Commands, so the
        // constructor's first two arguments must have those types.
        MediaSessionImpl.b((SessionCommands) this.c, (Player.Commands) this.b, controllerCb, i);
    }
}
