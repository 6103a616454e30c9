/*
 * Holds two ints and two objects, so one instance can act either as a library SessionTask or as a
 * controller RemoteSessionTask, depending on which constructor built it.
 */
package androidx.media3.session;

import java.util.List;

public final class f0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    /**
     * Holds either the String id or the MediaControllerImplBase, and d likewise holds either
     * LibraryParams or a List, so the run called must match the constructor used.
     */
    public final Object c;
    public final int a;
    public final int b;
    public final Object d;

    public f0_2(int first, String id, int second, MediaLibraryService.LibraryParams libraryParams) {
        this.c = id;
        // first and second are kept in a and b and reach both helpers in that order, right after c
        // or d.
        this.a = first;
        this.b = second;
        this.d = libraryParams;
    }

    public f0_2(MediaControllerImplBase mediaControllerImplBase, List list, int first, int second) {
        this.c = mediaControllerImplBase;
        this.d = list;
        this.a = first;
        this.b = second;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // mediaSessionImpl is cast to MediaLibrarySessionImpl, so a session of any other class
        // throws ClassCastException here.
        return MediaSessionStub.D1((String) this.c, this.a, this.b, (MediaLibraryService.LibraryParams) this.d, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.e1((MediaControllerImplBase) this.c, (List) this.d, this.a, this.b, iMediaSession, i);
    }
}
