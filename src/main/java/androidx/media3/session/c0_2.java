/*
 * Holds one float and offers it through three callback interfaces; the action depends on which
 * interface method is called, not on a kind field, and each pairs the float with the object
 * supplied at call time: a PlayerWrapper for accept, a Player.Listener for invoke, a ControllerCb
 * and int for run.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class c0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {

    public final float value;

    public c0_2(float f) {
        this.value = f;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.A2(this.value, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.d1(this.value, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.a(this.value, controllerCb, i);
    }
}
