/*
 * Bundles a target and an argument behind four callback roles. Only the SessionTask role branches
 * on kind; the other three always use the same casts. Each role expects different classes in the
 * two fields, so an instance works only in the role its fields were filled for.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

import androidx.media3.common.util.Consumer;

public final class SessionTaskAdapter implements Consumer, MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SessionTaskAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaBrowserImplLegacy$2.b((MediaBrowserImplLegacy$2) this.target, (String) this.argument, (MediaBrowser.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.k((SessionCommand) this.target, (Bundle) this.argument, controllerCb, seq);
    }

    /**
     * Kind 3 treats target as a SessionTask and argument as a MediaItemPlayerTask for h2. Every
     * other kind, including 4 from the two-argument constructor, reads argument as a String and
     * target as LibraryParams for d2, and casts the session to MediaLibrarySessionImpl.
     */
    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        int kind = this.kind;
        if (kind != 3) {
            return MediaSessionStub.d2((String) this.argument, (MediaLibraryService.LibraryParams) this.target, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
        }
        return MediaSessionStub.h2((MediaSessionStub.SessionTask) this.target, (MediaSessionStub.MediaItemPlayerTask) this.argument, mediaSessionImpl, controllerInfo, seq);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        MediaControllerImplBase.V((MediaControllerImplBase) this.target, (Surface) this.argument, iMediaSession, seq);
    }

    /**
     * Always sets kind 4 and stores the String in argument and the params in target, which is the
     * layout the d2 branch of the SessionTask run expects.
     */
    public SessionTaskAdapter(String str, MediaLibraryService.LibraryParams libraryParams) {
        this.kind = 4;
        this.argument = str;
        this.target = libraryParams;
    }
}
