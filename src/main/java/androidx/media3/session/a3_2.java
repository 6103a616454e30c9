/*
 * Static methods that answer each library-session callback request the same way: each takes the
 * callback, the session, the requesting controller and that request's own arguments, reads none of
 * them, and returns Futures.immediateFuture applied to LibraryResult.ofError(-6). A caller therefore gets the same
 * error result for every request, whatever id, paging values or params it sends.
 */
package androidx.media3.session;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class a3_2 {
    /**
     * The IntRange annotations state that i is at least 0 and i2 at least 1, but nothing here
     * checks them; even i2 of 0 gets the same error result.
     */
    public static ListenableFuture
            onGetChildren(
                    MediaLibraryService.MediaLibrarySession.Callback callback,
                    MediaLibraryService.MediaLibrarySession mediaLibrarySession,
                    MediaSession.ControllerInfo controllerInfo,
                    String str,
                    @IntRange(from = 0) int i,
                    @IntRange(from = 1) int i2,
                    @Nullable MediaLibraryService.LibraryParams libraryParams) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    /**
     * The id str is never read, so any id, including null, gets the same error result.
     */
    public static ListenableFuture
            onGetItem(
                    MediaLibraryService.MediaLibrarySession.Callback callback,
                    MediaLibraryService.MediaLibrarySession mediaLibrarySession,
                    MediaSession.ControllerInfo controllerInfo,
                    String str) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    /**
     * libraryParams may be null per its annotation and is never read.
     */
    public static ListenableFuture
            onGetLibraryRoot(
                    MediaLibraryService.MediaLibrarySession.Callback callback,
                    MediaLibraryService.MediaLibrarySession mediaLibrarySession,
                    MediaSession.ControllerInfo controllerInfo,
                    @Nullable MediaLibraryService.LibraryParams libraryParams) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    /**
     * The query str and both paging values are ignored exactly as in onGetChildren.
     */
    public static ListenableFuture
            onSearch(
                    MediaLibraryService.MediaLibrarySession.Callback callback,
                    MediaLibraryService.MediaLibrarySession mediaLibrarySession,
                    MediaSession.ControllerInfo controllerInfo,
                    String str,
                    @IntRange(from = 0) int i,
                    @IntRange(from = 1) int i2,
                    @Nullable MediaLibraryService.LibraryParams libraryParams) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    /**
     * Nothing is stored when subscribing, so onUnsubscribe below has no subscription to remove.
     */
    public static ListenableFuture
            onSubscribe(
                    MediaLibraryService.MediaLibrarySession.Callback callback,
                    MediaLibraryService.MediaLibrarySession mediaLibrarySession,
                    MediaSession.ControllerInfo controllerInfo,
                    String str,
                    @Nullable MediaLibraryService.LibraryParams libraryParams) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    /**
     * Returns the error for any id, whether or not onSubscribe was called for it.
     */
    public static ListenableFuture
            onUnsubscribe(
                    MediaLibraryService.MediaLibrarySession.Callback callback,
                    MediaLibraryService.MediaLibrarySession mediaLibrarySession,
                    MediaSession.ControllerInfo controllerInfo,
                    String str,
                    @Nullable MediaLibraryService.LibraryParams libraryParams) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    /**
     * Takes no LibraryParams, unlike most of the others, yet returns the same error result.
     */
    public static ListenableFuture onSetMediaUri(MediaLibraryService.MediaLibrarySession.Callback callback,
            MediaLibraryService.MediaLibrarySession mediaLibrarySession,
            MediaSession.ControllerInfo controllerInfo, String str) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }
}
