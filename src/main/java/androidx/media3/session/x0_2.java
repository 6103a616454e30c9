/*
 * Queues a PlayerInfo snapshot as a ListenerSet event. Its kind picks one of three
 * MediaControllerImplBase listener methods, each given the same snapshot and the listener being
 * notified.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class x0_2 implements ListenerSet.Event {
    // Selects which listener notification runs.
    public final int a;
    public final PlayerInfo b;

    public x0_2(PlayerInfo info, int kind) {
        this.a = kind;
        this.b = info;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.l(this.b, (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplBase.A0(this.b, (Player.Listener) listener);
                return;
            // Kinds other than 0 and 1, not only 2, fall through to a0.
            default:
                MediaControllerImplBase.a0(this.b, (Player.Listener) listener);
                return;
        }
    }
}
