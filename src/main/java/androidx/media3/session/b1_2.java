/*
 * Event that hands the captured PlayerInfo to a Player.Listener when its ListenerSet fires: kind 0
 * forwards to MediaControllerImplBase.t, kind 1 to k, and every other kind to a1.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class b1_2 implements ListenerSet.Event {

    public final int kind;
    public final PlayerInfo info;

    /**
     * The PlayerInfo is fixed at construction, so every listener notified through one instance
     * receives the same info.
     */
    public b1_2(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.info = playerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.t(this.info, (Player.Listener) listener);
                break;
            case 1:
                MediaControllerImplBase.k(this.info, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplBase.a1(this.info, (Player.Listener) listener);
                break;
        }
    }
}
