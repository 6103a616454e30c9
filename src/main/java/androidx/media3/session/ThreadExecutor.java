/*
 * Adapts an owner object to Executor. execute() hands each runnable to MediaControllerHolder.b
 * when kind is 0 and to MediaLibrarySessionImpl.E for any other kind, so target must match the
 * kind.
 */
package androidx.media3.session;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    // Selects which owner execute() hands the runnable to.
    public final int kind;
    public final Object target;

    public ThreadExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                MediaControllerHolder.b((MediaControllerHolder) this.target, runnable);
                break;
            default:
                MediaLibrarySessionImpl.E((MediaLibrarySessionImpl) this.target, runnable);
                break;
        }
    }
}
