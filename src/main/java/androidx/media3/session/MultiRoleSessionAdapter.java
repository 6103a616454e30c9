/*
 * Holds two untyped values that serve five callback roles: a player Consumer, a ListenerSet event,
 * a library SessionTask, a ControllerTask and a legacy SessionTask. There is no kind field, so the
 * role is set only by which interface method the caller invokes. The target and argument must have
 * the classes that method casts them to.
 */
package androidx.media3.session;

import android.support.v4.media.MediaDescriptionCompat;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class MultiRoleSessionAdapter implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionLegacyStub.SessionTask, Consumer, MediaSessionStub.SessionTask {
    public final Object target;
    public final Object argument;

    public MultiRoleSessionAdapter(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        // In this role target is the MediaSessionStub and argument the TrackSelectionParameters,
        // and the PlayerWrapper arrives as the consumed value.
        MediaSessionStub.G2((MediaSessionStub) this.target, (TrackSelectionParameters) this.argument, (PlayerWrapper) player);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.O0((PlayerInfo) this.target, (Integer) this.argument, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Returns whatever B1 returns. The session is first cast to MediaLibrarySessionImpl, which
        // throws ClassCastException for a non-library session.
        return MediaSessionStub.B1((String) this.target, (MediaLibraryService.LibraryParams) this.argument, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.r1((PlayerInfo) this.target, (PlayerInfo.BundlingExclusions) this.argument, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.s((MediaSessionLegacyStub) this.target, (MediaDescriptionCompat) this.argument, controllerInfo);
    }
}
