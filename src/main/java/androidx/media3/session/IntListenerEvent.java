/*
 * Notifies a Player.Listener of an int value on behalf of a controller: kind 0 calls
 * MediaControllerImplBase.Y0 and any other kind calls n0, each with the controller, the value and
 * the listener. All fields are final, so one instance can be invoked on every listener in a
 * ListenerSet with identical inputs.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class IntListenerEvent implements ListenerSet.Event {
    // Selects which call invoke() dispatches to.
    public final int kind;
    public final MediaControllerImplBase controller;
    public final int value;

    public IntListenerEvent(MediaControllerImplBase controller, int value, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.Y0(this.controller, this.value, (Player.Listener) listener);
                break;
            default:
                MediaControllerImplBase.n0(this.controller, this.value, (Player.Listener) listener);
                break;
        }
    }
}
