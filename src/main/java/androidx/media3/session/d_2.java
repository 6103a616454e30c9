/*
 * Implements five callback interfaces in one small class, with the int a chosen at construction
 * picking the branch that fromBundle and accept take. fromBundle delegates to ConnectionRequest.a
 * when a is 0 and to SessionToken.b otherwise. accept either steps a PlayerWrapper back or pauses
 * it. The two run methods and getNotificationId forward their arguments to static helpers and
 * never read a.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class d_2 implements Bundleable.Creator, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, MediaSessionStub.MediaItemPlayerTask, DefaultMediaNotificationProvider.NotificationIdProvider {
    /**
     * Fixed at construction and read only by fromBundle and accept, so its meaning depends on
     * which interface the instance is handed to.
     */
    public final int a;

    public d_2(int i) {
        this.a = i;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Every value other than 0 falls to SessionToken.b, so d_2(2) used as a Creator takes that
        // branch too.
        switch (this.a) {
            case 0:
                return ConnectionRequest.a(bundle);
            default:
                return SessionToken.b(bundle);
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            // Only 2 selects seekToPreviousMediaItem; every other code, including 0 and 1, pauses
            // the player.
            case 2:
                ((PlayerWrapper) obj).seekToPreviousMediaItem();
                return;
            default:
                ((PlayerWrapper) obj).pause();
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // The list is passed through as received; this class neither copies nor inspects it.
        MediaSessionStub.l2(playerWrapper, controllerInfo, list);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.a(mediaSession);
    }
}
