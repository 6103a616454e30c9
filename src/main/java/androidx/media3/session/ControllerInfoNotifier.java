/*
 * Notifies a Player.Listener from a stored legacy ControllerInfo, choosing among three
 * MediaControllerImplLegacy calls by kind: 0 calls f, 1 calls b, and every other value calls a.
 * Each call receives the same ControllerInfo and the listener cast to Player.Listener, so any
 * other listener type throws ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ControllerInfoNotifier implements ListenerSet.Event {
    // Selects which call invoke() dispatches to.
    public final int kind;
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;

    public ControllerInfoNotifier(MediaControllerImplLegacy.ControllerInfo controllerInfo, int kind) {
        this.kind = kind;
        this.controllerInfo = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                MediaControllerImplLegacy.f(this.controllerInfo, (Player.Listener) listener);
                break;
            case 1:
                MediaControllerImplLegacy.b(this.controllerInfo, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplLegacy.a(this.controllerInfo, (Player.Listener) listener);
                break;
        }
    }
}
