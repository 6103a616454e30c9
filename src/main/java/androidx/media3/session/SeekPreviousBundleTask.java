/*
 * Combines three small jobs in one class. accept() calls seekToPrevious on the given
 * PlayerWrapper. run() calls onRenderedFirstFrame on a controller callback, tagged with the
 * sequence number. fromBundle() restores a PlayerInfo when kind is 2 and a SessionResult for any
 * other kind.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class SeekPreviousBundleTask implements MediaSessionImpl.RemoteControllerTask, Consumer, Bundleable.Creator {
    // Selects which type fromBundle() restores.
    public final int kind;

    public SeekPreviousBundleTask(int kind) {
        this.kind = kind;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        ((PlayerWrapper) player).seekToPrevious();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 2:
                return PlayerInfo.a(bundle);
            default:
                return SessionResult.a(bundle);
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        controllerCb.onRenderedFirstFrame(seq);
    }
}
