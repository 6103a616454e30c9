/*
 * Bundles one payload b with a code a and implements six callback interfaces. Each entry point
 * casts b to the type its helper expects and forwards it with the call's own arguments. Only
 * invoke(Object), run(ControllerCb, int) and run(MediaSessionImpl, ...) switch on a; the
 * IterationFinishedEvent, Consumer and ControllerPlayerTask paths ignore it. The code and payload
 * type chosen at construction must therefore agree with the interface the instance is used as,
 * since a mismatch ends in a ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class f1_2 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, MediaSessionImpl.RemoteControllerTask, Consumer, MediaSessionStub.ControllerPlayerTask, MediaSessionStub.SessionTask {
    public final int a;
    /**
     * Typed as Object because its type varies with the path: PlaybackException, legacy
     * ControllerInfo, List, MediaSessionImpl, AudioAttributes, TrackSelectionParameters,
     * PlaybackParameters, Consumer, MediaItem or String.
     */
    public final Object b;

    public f1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Code 0 passes b as a PlaybackException to n; any other code casts b to a legacy
        // ControllerInfo and passes it to j.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.n((PlaybackException) this.b, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.j((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Codes 3, 4 and 5 pick g, h and i. Every other code, including 0, lands on s and requires
        // b to be TrackSelectionParameters.
        switch (this.a) {
            case 3:
                MediaSessionImpl.g((List) this.b, controllerCb, i);
                return;
            case 4:
                MediaSessionImpl.h((MediaSessionImpl) this.b, controllerCb, i);
                return;
            case 5:
                MediaSessionImpl.PlayerListener.i((AudioAttributes) this.b, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.s((TrackSelectionParameters) this.b, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // Forwards the FlagSet that ListenerSet supplies at the end of an iteration, together with
        // the listener, to p.
        MediaControllerImplLegacy.p((MediaControllerImplLegacy) this.b, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Ignores a; b must be PlaybackParameters whenever the instance serves as a Consumer.
        MediaSessionStub.A1((PlaybackParameters) this.b, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.L1((Consumer) this.b, playerWrapper, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Code 9 passes b as a MediaItem to m. Every other code needs a String and a library
        // session, since mediaSessionImpl is cast to MediaLibrarySessionImpl.
        switch (this.a) {
            case 9:
                return MediaSessionStub.m((MediaItem) this.b, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.P1((String) this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
