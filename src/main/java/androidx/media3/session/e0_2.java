/*
 * Captures an int and two objects so one of two remote tasks can run later. As a ControllerTask it
 * forwards a, a SessionCommand and a Bundle to MediaControllerStub.v1; as a RemoteSessionTask it
 * forwards the controller, a and a MediaItem to MediaControllerImplBase.G.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

public final class e0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    public final int a;
    /**
     * Holds the MediaControllerImplBase or the SessionCommand, depending on the constructor used,
     * and each run casts it back, so with non-null arguments calling the run that does not match
     * the constructor throws ClassCastException.
     */
    public final Object b;
    public final Object c;

    public e0_2(int i, MediaItem mediaItem, MediaControllerImplBase mediaControllerImplBase) {
        this.b = mediaControllerImplBase;
        this.a = i;
        this.c = mediaItem;
    }

    public e0_2(int i, SessionCommand sessionCommand, Bundle bundle) {
        this.a = i;
        this.b = sessionCommand;
        this.c = bundle;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.v1(this.a, (SessionCommand) this.b, (Bundle) this.c, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.G((MediaControllerImplBase) this.b, this.a, (MediaItem) this.c, iMediaSession, i);
    }
}
