/*
 * Runs one of three actions on its single target when executed. Kind 0 passes a MediaSessionImpl
 * to a static call, kind 1 releases a MediaController, and any other kind quits a HandlerThread.
 */
package androidx.media3.session;

import android.os.HandlerThread;

public final class SessionReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaSessionImpl.l((MediaSessionImpl) this.target);
                return;
            case 1:
                ((MediaController) this.target).release();
                return;
            default:
                ((HandlerThread) this.target).quit();
                return;
        }
    }

    public SessionReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
