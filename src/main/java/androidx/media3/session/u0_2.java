/*
 * Carries a kind and two untyped values so one object can serve as a ListenerSet event or as a
 * Consumer of controller listeners. invoke ignores a and always reads b as PlayerInfo and c as
 * Integer for MediaControllerImplBase.f, while accept branches on a and reads the same fields as
 * different types.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class u0_2 implements ListenerSet.Event, Consumer {
    // Selects which target the consumer forwards to.
    public final int a;
    public final Object b;
    public final Object c;

    public u0_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void accept(Object listener) {
        switch (this.a) {
            // Kind 1 treats b as the legacy controller and c as its ControllerInfo; any other
            // kind, including 0, treats b as the compat callback and c as a Bundle.
            case 1:
                MediaControllerImplLegacy.i((MediaControllerImplLegacy) this.b, (MediaControllerImplLegacy.ControllerInfo) this.c, (MediaController.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.b, (Bundle) this.c, (MediaController.Listener) listener);
                return;
        }
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.f((PlayerInfo) this.b, (Integer) this.c, (Player.Listener) listener);
    }
}
