/*
 * Runnable that holds one two-argument call chosen by kind: kinds 0 to 6 each name a session,
 * controller or library-service helper, and every other value reaches MediaBrowser.b. target and
 * argument are stored untyped and cast only in run, so a mismatched pair fails with
 * ClassCastException when the runnable executes, not when it is built.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

public final class a_2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind comes first here, unlike a4_2, which takes it after two of the objects.
     */
    public a_2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectedControllersManager.b((MediaSessionImpl) this.target,
                        (MediaSession.ControllerInfo) this.argument);
                break;
            case 1:
                MediaController.Builder.a((MediaControllerHolder) this.target,
                        (MediaController) this.argument);
                break;
            case 2:
                // Kind 2 is the case where target is the SettableFuture and argument the ListenableFuture, both passed to
                // MediaLibraryServiceLegacyStub.h.
                SettableFuture resultFuture = (SettableFuture) this.target;
                ListenableFuture future = (ListenableFuture) this.argument;
                MediaLibraryServiceLegacyStub.h(resultFuture, future);
                break;
            case 3:
                MediaLibraryServiceLegacyStub.BrowserLegacyCb.a(
                        (MediaLibraryServiceLegacyStub.BrowserLegacyCb) this.target,
                        (List) this.argument);
                break;
            case 4:
                MediaLibrarySessionImpl.z((MediaLibrarySessionImpl) this.target,
                        (ListenableFuture) this.argument);
                break;
            case 5:
                MediaSessionLegacyStub.q((MediaSessionLegacyStub.SessionTask) this.target,
                        (MediaSession.ControllerInfo) this.argument);
                break;
            case 6:
                MediaSessionStub.H1((MediaSessionStub) this.target,
                        (MediaSession.ControllerInfo) this.argument);
                break;
            // Any kind above 6, not only 7, lands here.
            default:
                MediaBrowser.b((Consumer) this.target, (MediaBrowser.Listener) this.argument);
                break;
        }
    }
}
