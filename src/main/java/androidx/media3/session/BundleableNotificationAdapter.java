/*
 * Uses one int to choose behaviour across three roles: rebuilding a Bundleable from a Bundle,
 * supplying a notification id, and running a command on a PlayerWrapper. getNotificationId ignores
 * kind entirely.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class BundleableNotificationAdapter implements Consumer, Bundleable.Creator, DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int kind;

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        int kind = this.kind;
        // Kind 3 yields SessionPositionInfo, 4 yields CommandButton and 6 yields LibraryResult.
        // Any other value, for example 0 or 5, falls through to LibraryParams.
        if (kind == 3) {
            return SessionPositionInfo.a(bundle);
        }
        if (kind == 4) {
            return CommandButton.a(bundle);
        }
        if (kind != 6) {
            return MediaLibraryService.LibraryParams.a(bundle);
        }
        return LibraryResult.a(bundle);
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.a(mediaSession);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        PlayerWrapper playerWrapper = (PlayerWrapper) player;
        // Kind 0 calls seekToNext and kind 1 forwards to R1. Every other value, such as 2,
        // prepares the player.
        switch (this.kind) {
            case 0:
                playerWrapper.seekToNext();
                return;
            case 1:
                MediaSessionStub.R1(playerWrapper);
                return;
            default:
                playerWrapper.prepare();
                return;
        }
    }

    public BundleableNotificationAdapter(int kind) {
        this.kind = kind;
    }
}
