/*
 * Adapts either an Android Handler or a library session to Executor. Kinds 0 and 1 both post the
 * runnable to the Handler's queue, so it runs later on that Handler's thread rather than inside
 * execute(). Other kinds pass the runnable to MediaLibrarySessionImpl.x.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    // Kinds 0 and 1 post to a Handler; any other kind goes to the library session.
    public final int kind;
    public final Object target;

    public HandlerExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(runnable);
                break;
            case 1:
                ((Handler) this.target).post(runnable);
                break;
            default:
                MediaLibrarySessionImpl.x((MediaLibrarySessionImpl) this.target, runnable);
                break;
        }
    }
}
