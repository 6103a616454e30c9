/*
 * Calls release on its target when executed. Kinds 0 and 1 treat the target as a MediaController
 * and any other kind treats it as a SequencedFutureManager, so a mismatched target throws
 * ClassCastException only at run time.
 */
package androidx.media3.session;

public final class ReleasableRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MediaController) this.target).release();
                return;
            case 1:
                ((MediaController) this.target).release();
                return;
            default:
                ((SequencedFutureManager) this.target).release();
                return;
        }
    }

    public ReleasableRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
