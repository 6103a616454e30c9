/*
 * Implements four callback shapes behind one int code, but only fromBundle and accept use that
 * code. invoke always hands the listener to MediaControllerImplBase.j. run always passes its
 * arguments to MediaUtils.setMediaItemsWithStartIndexAndPosition, exactly as d_2 does.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class e_2 implements Bundleable.Creator, ListenerSet.Event, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer {
    public final int a;

    public e_2(int i) {
        this.a = i;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Code 0 delegates to ConnectionState.a and 3 to SessionTokenImplBase.a; every other code,
        // such as 1 or 2, delegates to LibraryResult.c.
        switch (this.a) {
            case 0:
                return ConnectionState.a(bundle);
            case 3:
                return SessionTokenImplBase.a(bundle);
            default:
                return LibraryResult.c(bundle);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.j((Player.Listener) obj);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Unlike d_2.accept, no branch is chosen here: the code itself is handed to F1 along with
        // the player.
        MediaSessionStub.F1(this.a, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
