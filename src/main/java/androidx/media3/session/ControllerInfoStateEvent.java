/*
 * Notifies a Player.Listener from a stored legacy ControllerInfo: kind 0 calls
 * MediaControllerImplLegacy.o and any other value calls h. The info is stored but the listener
 * arrives with each call, so one event object can be replayed to every listener in a ListenerSet.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ControllerInfoStateEvent implements ListenerSet.Event {
    // Selects which call invoke() dispatches to.
    public final int kind;
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;

    public ControllerInfoStateEvent(MediaControllerImplLegacy.ControllerInfo controllerInfo, int kind) {
        this.kind = kind;
        this.controllerInfo = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                MediaControllerImplLegacy.o(this.controllerInfo, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplLegacy.h(this.controllerInfo, (Player.Listener) listener);
                break;
        }
    }
}
