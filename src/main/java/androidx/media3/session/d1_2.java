/*
 * Event that passes the captured PlayerInfo to a Player.Listener: kind 0 forwards to
 * MediaControllerImplBase.S0, kind 1 to d, and every other kind to m.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class d1_2 implements ListenerSet.Event {

    public final int kind;
    public final PlayerInfo info;

    /**
     * Only the info and kind are stored; the listener arrives each time the ListenerSet invokes
     * the event.
     */
    public d1_2(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.info = playerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.S0(this.info, (Player.Listener) listener);
                break;
            case 1:
                MediaControllerImplBase.d(this.info, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplBase.m(this.info, (Player.Listener) listener);
                break;
        }
    }
}
