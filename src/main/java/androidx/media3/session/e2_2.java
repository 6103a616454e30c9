/*
 * Carries one MediaMetadata to two delivery paths: invoke passes it with a local Player.Listener
 * to MediaControllerImplBase.Q, and run passes it with a controller callback and an int to
 * MediaSessionImpl.PlayerListener.h.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class e2_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final MediaMetadata a;

    public e2_2(MediaMetadata mediaMetadata) {
        this.a = mediaMetadata;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.Q(this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // The caller's int is forwarded unchanged; this class neither reads nor alters it.
        MediaSessionImpl.PlayerListener.h(this.a, controllerCb, i);
    }
}
