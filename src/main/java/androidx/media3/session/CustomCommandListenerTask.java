/*
 * Delivers a stored custom command, its Bundle arguments and a sequence number to the
 * MediaController.Listener given to accept(), by calling MediaControllerImplBase.c with the stored
 * controller. The constructor takes seq first and controller last.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class CustomCommandListenerTask implements Consumer {
    public final MediaControllerImplBase controller;
    public final SessionCommand command;
    public final Bundle args;
    public final int seq;

    public CustomCommandListenerTask(int seq, SessionCommand command, Bundle args, MediaControllerImplBase controller) {
        this.controller = controller;
        this.command = command;
        this.args = args;
        this.seq = seq;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaControllerImplBase.c(this.controller, this.command, this.args, this.seq, (MediaController.Listener) listener);
    }
}
