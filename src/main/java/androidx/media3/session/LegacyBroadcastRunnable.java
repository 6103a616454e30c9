/*
 * Stores a target, a Serializable tag and three untyped values so that a Runnable can later call
 * one of two static methods, chosen by kind.
 */
package androidx.media3.session;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media3.common.Timeline;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class LegacyBroadcastRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Serializable tag;

    @Override // java.lang.Runnable
    public final void run() {
        // The tag is read as two different types. Kind 0 casts it to AtomicInteger for the
        // broadcast callback; any other kind casts it to String and casts target to Context for
        // SessionToken.a. The constructor's caller must therefore supply a tag of the class that
        // matches the kind.
        switch (this.kind) {
            case 0:
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a((MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) this.target, (AtomicInteger) this.tag, (List) this.first, (List) this.second, (Timeline) this.third);
                return;
            default:
                SessionToken.a((Context) this.target, (String) this.tag, (MediaSessionCompat.Token) this.first, (MediaControllerCompat) this.second, (com.google.common.util.concurrent.SettableFuture) this.third);
                return;
        }
    }

    public LegacyBroadcastRunnable(Object target, Serializable serializable, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.tag = serializable;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
