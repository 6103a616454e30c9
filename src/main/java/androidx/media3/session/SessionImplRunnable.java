/*
 * Wraps a MediaSessionImpl in a Runnable that, when executed, calls MediaSessionImpl.c for kind 0
 * and MediaSessionImpl.i for any other kind, passing the same session to either.
 */
package androidx.media3.session;

public final class SessionImplRunnable implements Runnable {
    public final int kind;
    public final MediaSessionImpl session;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaSessionImpl.c(this.session);
                return;
            default:
                MediaSessionImpl.i(this.session);
                return;
        }
    }

    public SessionImplRunnable(MediaSessionImpl mediaSessionImpl, int kind) {
        this.kind = kind;
        this.session = mediaSessionImpl;
    }
}
