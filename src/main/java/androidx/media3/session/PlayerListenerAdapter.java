/*
 * Chooses by kind what to do with a PlayerWrapper. Its listener event and Bundleable creator
 * ignore kind: the event always reports onRenderedFirstFrame, and the creator always rebuilds
 * PlayerInfo.BundlingExclusions.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerListenerAdapter implements Consumer, ListenerSet.Event, Bundleable.Creator {
    public final int kind;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        PlayerWrapper playerWrapper = (PlayerWrapper) player;
        int kind = this.kind;
        // Kind 0 goes to q1 and kind 1 goes to y1. Every other value, for example 2, calls
        // seekBack on the player.
        if (kind == 0) {
            MediaSessionStub.q1(playerWrapper);
        } else if (kind != 1) {
            playerWrapper.seekBack();
        } else {
            MediaSessionStub.y1(playerWrapper);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return PlayerInfo.BundlingExclusions.a(bundle);
    }

    public PlayerListenerAdapter(int kind) {
        this.kind = kind;
    }
}
