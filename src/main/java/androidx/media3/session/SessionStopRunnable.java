/*
 * Defers one of three calls until executed, each casting the single stored target. Kind 0 passes a
 * MediaSessionImpl, kind 1 releases a MediaController, and every other kind passes a
 * MediaSessionService.
 */
package androidx.media3.session;

public final class SessionStopRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaSessionImpl.s((MediaSessionImpl) this.target);
                return;
            case 1:
                ((MediaController) this.target).release();
                return;
            default:
                MediaSessionService.c((MediaSessionService) this.target);
                return;
        }
    }

    public SessionStopRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
