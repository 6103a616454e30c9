/*
 * Holds a kind and an untyped target so one class can act as a listener event, a remote session
 * task, a controller-stub task and a remote controller task. invoke and the remote controller run
 * branch on the kind, while the other two run methods ignore it and cast b to one fixed type.
 * Because b is cast anew in every path, only the role that matches what the creator stored can run
 * without a ClassCastException.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

public final class z_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    // Selects which target the event or task forwards to.
    public final int a;
    public final Object b;

    public z_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reads b as PlaybackParameters and kind 2 as a legacy ControllerInfo; any other
        // value expects b to be the legacy controller itself.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.i1((PlaybackParameters) this.b, (Player.Listener) listener);
                return;
            case 2:
                MediaControllerImplLegacy.v((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.r((MediaControllerImplLegacy) this.b, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // The target here is a SurfaceCallback, and the session and int from the caller follow it.
        MediaControllerImplBase.SurfaceCallback.c((MediaControllerImplBase.SurfaceCallback) this.b, iMediaSession, i);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // The kind is ignored; b must hold a Bundle, which the stub receives before the
        // controller.
        MediaControllerStub.f((Bundle) this.b, mediaControllerImplBase);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.a) {
            // Kind 5 forwards b as DeviceInfo; any other kind reads it as VideoSize.
            case 5:
                MediaSessionImpl.PlayerListener.v((DeviceInfo) this.b, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.c((VideoSize) this.b, controllerCb, i);
                return;
        }
    }
}
