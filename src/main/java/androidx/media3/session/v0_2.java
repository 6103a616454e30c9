/*
 * Packages a PlayerInfo snapshot with a kind code as a ListenerSet event, so a notification can be
 * queued and later applied to each Player.Listener. The kind picks one of four static
 * MediaControllerImplBase methods, and all of them receive the same snapshot.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class v0_2 implements ListenerSet.Event {
    // Selects which listener notification runs.
    public final int a;
    public final PlayerInfo b;

    public v0_2(PlayerInfo info, int kind) {
        this.a = kind;
        this.b = info;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.L(this.b, (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplBase.u(this.b, (Player.Listener) listener);
                return;
            case 2:
                MediaControllerImplBase.p0(this.b, (Player.Listener) listener);
                return;
            // Any kind other than 0, 1 or 2 ends here, so an unlisted code runs d0.
            default:
                MediaControllerImplBase.d0(this.b, (Player.Listener) listener);
                return;
        }
    }
}
