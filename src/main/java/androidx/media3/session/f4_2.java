/*
 * Static fallbacks for MediaSession.Callback operations, each taking the callback, session and
 * controller first. The notification-style hooks do nothing, and connection is accepted with the
 * builder's defaults. Custom commands and ratings are answered with an already completed
 * SessionResult, and added items pass through after a per-item check. h builds on the callback's
 * own onAddMediaItems, so overriding that method changes what h produces.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Rating;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class f4_2 {
    public static void d(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {
    }

    @Deprecated
    public static int f(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, int customCommandResultCode) {
        // Always 0, whatever result code is passed in.
        return 0;
    }

    public static MediaSession.ConnectionResult b(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controllerInfo) {
        // Nothing is customized, so the result carries whatever AcceptedResultBuilder sets up for
        // this session.
        return new MediaSession.ConnectionResult.AcceptedResultBuilder(session).build();
    }

    public static ListenableFuture c(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, SessionCommand customCommand, Bundle args) {
        // The command and its Bundle are not examined; every call gets a completed future holding
        // a SessionResult with code -6.
        return Futures.immediateFuture(new SessionResult(-6));
    }

    /**
     * Same answer as c, for both the rating-only form and the media-id-plus-rating form in j.
     */
    public static ListenableFuture i(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, Rating rating) {
        return Futures.immediateFuture(new SessionResult(-6));
    }

    public static ListenableFuture j(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, String mediaId, Rating rating) {
        return Futures.immediateFuture(new SessionResult(-6));
    }

    public static void g(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {
    }

    @UnstableApi
    public static ListenableFuture h(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        // Waits for onAddMediaItems, then pairs its resolved list with the caller's startIndex and
        // startPositionMs. For example, items [x, y] with index 1 and 5000 become a
        // MediaItemsWithStartPosition holding [x, y], 1 and 5000.
        return Util.transformFutureAsync(callback.onAddMediaItems(session, controller, mediaItems),
                items -> Futures.immediateFuture(new MediaSession.MediaItemsWithStartPosition(items, startIndex, startPositionMs)));
    }

    // Fails when any item has no local configuration, otherwise returns the items unchanged.
    public static ListenableFuture<List<MediaItem>> a(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        // The first item lacking localConfiguration ends the loop, so later items are never
        // checked. An empty list skips the loop and goes straight to immediateFuture.
        for (MediaItem mediaItem : mediaItems) {
            if (mediaItem.localConfiguration == null) {
                UnsupportedOperationException e = new UnsupportedOperationException();
                return Futures.immediateFailedFuture(e);
            }
        }
        return Futures.immediateFuture(mediaItems);
    }

    @UnstableApi
    public static ListenableFuture e(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controllerInfo) {
        // The exception is never thrown from this method; it is only handed to the returned
        // failed future.
        UnsupportedOperationException e = new UnsupportedOperationException();
        return Futures.immediateFailedFuture(e);
    }
}
