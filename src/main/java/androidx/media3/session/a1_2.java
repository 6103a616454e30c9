/*
 * Passes the captured PlayerInfo to one Player.Listener whenever the ListenerSet fires this event;
 * kind 0 forwards to MediaControllerImplBase.z0 and every other kind to MediaControllerImplBase.E.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class a1_2 implements ListenerSet.Event {

    public final int kind;
    public final PlayerInfo info;

    public a1_2(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.info = playerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.z0(this.info, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplBase.E(this.info, (Player.Listener) listener);
                break;
        }
    }
}
