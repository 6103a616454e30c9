/*
 * Notifies a Player.Listener from a stored legacy ControllerInfo: invoke() passes both to
 * MediaControllerImplLegacy.g when kind is 0 and to m otherwise. The same ControllerInfo goes to
 * every listener the event is invoked on.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ControllerInfoEvent implements ListenerSet.Event {
    // Selects which call invoke() dispatches to.
    public final int kind;
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;

    public ControllerInfoEvent(MediaControllerImplLegacy.ControllerInfo controllerInfo, int kind) {
        this.kind = kind;
        this.controllerInfo = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                MediaControllerImplLegacy.g(this.controllerInfo, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplLegacy.m(this.controllerInfo, (Player.Listener) listener);
                break;
        }
    }
}
