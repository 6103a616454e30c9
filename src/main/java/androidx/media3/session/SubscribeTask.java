/*
 * Bundles a parent id, an item count and library params so the same values can be replayed in two
 * settings. As a Consumer over a MediaBrowser.Listener they go to
 * MediaBrowserImplLegacy.SubscribeCallback.a. As a RemoteControllerTask they go, with a controller
 * callback and sequence number, to MediaLibrarySessionImpl.t.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class SubscribeTask implements Consumer, MediaSessionImpl.RemoteControllerTask {
    /**
     * Holds a SubscribeCallback when used through accept() and a MediaLibrarySessionImpl when used
     * through run(); calling the other method fails its cast.
     */
    public final Object target;
    public final String parentId;
    public final int itemCount;
    public final MediaLibraryService.LibraryParams libraryParams;

    public SubscribeTask(Object target, String parentId, int itemCount, MediaLibraryService.LibraryParams libraryParams) {
        this.target = target;
        this.parentId = parentId;
        this.itemCount = itemCount;
        this.libraryParams = libraryParams;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaBrowserImplLegacy.SubscribeCallback.a((MediaBrowserImplLegacy.SubscribeCallback) this.target, this.parentId, this.itemCount, this.libraryParams, (MediaBrowser.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaLibrarySessionImpl.t((MediaLibrarySessionImpl) this.target, this.parentId, this.itemCount, this.libraryParams, controllerCb, seq);
    }
}
