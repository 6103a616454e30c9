/*
 * Event that passes the captured PlayerInfo to a Player.Listener: kind 0 forwards to
 * MediaControllerImplBase.B, kind 1 to Z, and every other kind to M.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class c1_2 implements ListenerSet.Event {

    public final int kind;
    public final PlayerInfo info;

    /**
     * The same PlayerInfo goes to every listener this instance is invoked for.
     */
    public c1_2(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.info = playerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.B(this.info, (Player.Listener) listener);
                break;
            case 1:
                MediaControllerImplBase.Z(this.info, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplBase.M(this.info, (Player.Listener) listener);
                break;
        }
    }
}
