/*
 * Pairs a controller implementation with an untyped value and a kind so one object can act as a
 * remote session task or as a Consumer of MediaController listeners. The two methods read the kind
 * differently, with run treating 0 as its special case and accept treating 1 that way. Each method
 * casts b and c to the types of the branch it takes, so the kind and the stored objects must
 * agree.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Consumer;

public final class y_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    // Selects which target the task or consumer forwards to.
    public final int a;
    public final MediaController.MediaControllerImpl b;
    public final Object c;

    public y_2(MediaController.MediaControllerImpl mediaControllerImpl, Object value, int kind) {
        this.a = kind;
        this.b = mediaControllerImpl;
        this.c = value;
    }

    @Override
    public final void accept(Object listener) {
        switch (this.a) {
            case 1:
                // Kind 1 needs b to be a MediaControllerImplBase and c a Bundle; other kinds need
                // a legacy controller and its ControllerInfo.
                MediaControllerImplBase.y((MediaControllerImplBase) this.b, (Bundle) this.c, (MediaController.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.d((MediaControllerImplLegacy) this.b, (MediaControllerImplLegacy.ControllerInfo) this.c, (MediaController.Listener) listener);
                return;
        }
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        switch (this.a) {
            case 0:
                // Kind 0 sends c as PlaybackParameters to w; any other kind sends it as
                // MediaMetadata to g.
                MediaControllerImplBase.w((MediaControllerImplBase) this.b, (PlaybackParameters) this.c, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.g((MediaControllerImplBase) this.b, (MediaMetadata) this.c, iMediaSession, i);
                return;
        }
    }
}
