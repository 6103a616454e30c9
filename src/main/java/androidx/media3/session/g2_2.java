/*
 * Carries a code and two payloads, b and c, for five callback interfaces. Three entry points
 * switch on the code, each testing a different value (0, 6 and 3). The legacy SessionTask and the
 * listener event ignore the code. A given code therefore means something only relative to the
 * interface the instance is used as.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

public final class g2_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final int a;
    public final Object b;
    /**
     * Its type follows b: a Rating or TrackSelectionParameters beside a controller, a Rating
     * beside a String or legacy stub, a Bundle beside a SessionCommand, a PlayerWrapper beside
     * another PlayerWrapper, a player task beside a SessionTask, or an Integer beside a legacy
     * ControllerInfo.
     */
    public final Object c;

    public g2_2(int i, Object obj, Object other) {
        this.a = i;
        this.b = obj;
        this.c = other;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Code 0 passes the controller and c as a Rating to H0; any other code passes c as
        // TrackSelectionParameters to b0.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.H0((MediaControllerImplBase) this.b, (Rating) this.c, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.b0((MediaControllerImplBase) this.b, (TrackSelectionParameters) this.c, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Code 6 passes the String in b and the Rating in c to i2. Other codes pass the
        // SessionTask in b and the player task in c to X1 and return its result.
        switch (this.a) {
            case 6:
                return MediaSessionStub.i2((String) this.b, (Rating) this.c, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.X1((MediaSessionStub.SessionTask) this.b, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.c, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.a((MediaSessionLegacyStub) this.b, (Rating) this.c, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Code 3 passes b as a SessionCommand with c as its Bundle to n. Other codes pass b and c,
        // in that order, as two PlayerWrappers to a.
        switch (this.a) {
            case 3:
                MediaSessionImpl.n((SessionCommand) this.b, (Bundle) this.c, controllerCb, i);
                return;
            default:
                MediaSessionImpl.a((PlayerWrapper) this.b, (PlayerWrapper) this.c, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // b must be a legacy ControllerInfo and c an Integer; a is not consulted.
        MediaControllerImplLegacy.q((MediaControllerImplLegacy.ControllerInfo) this.b, (Integer) this.c, (Player.Listener) obj);
    }
}
