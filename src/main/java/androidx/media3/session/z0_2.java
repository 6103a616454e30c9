/*
 * Queues a PlayerInfo snapshot as a ListenerSet event: kind 0 notifies each Player.Listener
 * through T0 and any other kind through D0, both receiving the same snapshot.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class z0_2 implements ListenerSet.Event {
    // Selects which listener notification runs.
    public final int a;
    public final PlayerInfo b;

    public z0_2(PlayerInfo info, int kind) {
        this.a = kind;
        this.b = info;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.T0(this.b, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.D0(this.b, (Player.Listener) listener);
                return;
        }
    }
}
