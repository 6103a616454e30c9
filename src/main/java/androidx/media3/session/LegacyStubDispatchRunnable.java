/*
 * Carries a MediaLibraryServiceLegacyStub and four untyped values into a Runnable. When run, it
 * forwards them to one of two static stub methods, selected by kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class LegacyStubDispatchRunnable implements Runnable {
    public final int kind;
    public final MediaLibraryServiceLegacyStub stub;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 reads fourth as a Bundle, second as a Result, first as ControllerInfo and third
        // as a String, and puts the Bundle first in the call. Every other kind reads first as an
        // AtomicInteger, second as a ControllerRef, third as a List and fourth as a q_2.
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.j((Bundle) this.fourth, (MediaBrowserServiceCompat.Result) this.second, this.stub, (MediaSession.ControllerInfo) this.first, (String) this.third);
                return;
            default:
                MediaLibraryServiceLegacyStub.g(this.stub, (AtomicInteger) this.first, (util.ControllerRef) this.second, (List) this.third, (com.google.common.util.concurrent.SettableFuture) this.fourth);
                return;
        }
    }

    public LegacyStubDispatchRunnable(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.stub = mediaLibraryServiceLegacyStub;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
