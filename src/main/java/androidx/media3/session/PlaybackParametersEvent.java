/*
 * Delivers one PlaybackParameters value along two paths. As a ListenerSet.Event it reaches a local
 * Player.Listener through MediaControllerImplBase.e. As a RemoteControllerTask it goes with the
 * controller callback and sequence number to MediaSessionImpl.PlayerListener.m.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlaybackParametersEvent implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final PlaybackParameters parameters;

    public PlaybackParametersEvent(PlaybackParameters parameters) {
        this.parameters = parameters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.e(this.parameters, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.m(this.parameters, controllerCb, seq);
    }
}
