/*
 * Holds one int that acts as a branch selector in some methods and as a passed-on value in others,
 * so one class can stand in for six unrelated callbacks: a listener event, a notification id
 * provider, a controller task, a player Consumer, a media-items task and a Bundleable creator.
 * invoke and getNotificationId pass a as data, the controller task ignores it, and accept and
 * fromBundle treat it as a code.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class w_2 implements ListenerSet.Event, DefaultMediaNotificationProvider.NotificationIdProvider, MediaControllerStub.ControllerTask, Consumer, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator {
    // Selects the behaviour and is also passed on as a value.
    public final int a;

    public w_2(int kind) {
        this.a = kind;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Here a is data: it reaches MediaControllerImplBase.i together with the listener being
        // notified.
        MediaControllerImplBase.i(this.a, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        // This task ignores a, so every instance makes the same MediaControllerStub.n call.
        MediaControllerStub.n(mediaControllerImplBase);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object player) {
        // Kind 1 seeks to the next media item and kind 2 clears the playlist; every other value,
        // including 0, seeks forward, so an unlisted code moves the playhead.
        switch (this.a) {
            case 1:
                ((PlayerWrapper) player).seekToNextMediaItem();
                return;
            case 2:
                ((PlayerWrapper) player).clearMediaItems();
                return;
            default:
                ((PlayerWrapper) player).seekForward();
                return;
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Only kind 6 builds a LibraryResult; any other kind reads the bundle as SessionCommands.
        switch (this.a) {
            case 6:
                return LibraryResult.b(bundle);
            default:
                return SessionCommands.a(bundle);
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        // Here a goes to Builder.b along with the session, so the id comes from that call and not
        // from a selection made here.
        return DefaultMediaNotificationProvider.Builder.b(this.a, mediaSession);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // Whatever the kind, the player receives the items with their start index and position in
        // a single MediaUtils call.
        switch (this.a) {
            case 4:
                MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
                return;
            default:
                MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
                return;
        }
    }
}
