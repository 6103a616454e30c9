/*
 * Carries a target and an argument for three roles. It can notify a MediaController.Listener of
 * SessionCommands, run a ControllerTask with SessionCommands and Player.Commands, or act as a
 * remote session task that branches on kind.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class SessionCommandsTaskAdapter implements MediaControllerImplBase.RemoteSessionTask, Consumer, MediaControllerStub.ControllerTask {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SessionCommandsTaskAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaControllerImplBase.v((MediaControllerImplBase) this.target, (SessionCommands) this.argument, (MediaController.Listener) listener);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // In this role target is SessionCommands and argument is Player.Commands, unlike the other
        // two roles, where target is the controller.
        MediaControllerStub.p1((SessionCommands) this.target, (Player.Commands) this.argument, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        int kind = this.kind;
        // Kind 0 sends a List through V0; any other kind sends a Surface through s0.
        if (kind != 0) {
            MediaControllerImplBase.s0((MediaControllerImplBase) this.target, (Surface) this.argument, iMediaSession, seq);
        } else {
            MediaControllerImplBase.V0((MediaControllerImplBase) this.target, (List) this.argument, iMediaSession, seq);
        }
    }
}
