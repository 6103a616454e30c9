/*
 * Carries an int into one of two calls, and the constructor used decides which method may be
 * called. Built from an int and a PlayerWrapper, only run(ControllerCb, int) works, passing both
 * to MediaSessionImpl.PlayerListener.o. Built from a MediaSessionLegacyStub, only
 * run(ControllerInfo) works, via MediaSessionLegacyStub.e; the other pairing fails its cast.
 */
package androidx.media3.session;

public final class IndexedPlayerTask implements MediaSessionLegacyStub.SessionTask, MediaSessionImpl.RemoteControllerTask {
    public final int value;
    public final Object target;

    public IndexedPlayerTask(int value, PlayerWrapper playerWrapper) {
        this.value = value;
        this.target = playerWrapper;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.o(this.value, (PlayerWrapper) this.target, controllerCb, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.e((MediaSessionLegacyStub) this.target, controllerInfo, this.value);
    }

    public IndexedPlayerTask(MediaSessionLegacyStub mediaSessionLegacyStub, int value) {
        this.target = mediaSessionLegacyStub;
        this.value = value;
    }
}
