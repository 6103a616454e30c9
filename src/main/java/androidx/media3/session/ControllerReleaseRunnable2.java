/*
 * Defers an action on its target. Kinds 0 and 1 both release a MediaController, while any other
 * kind passes a MediaControllerImplLegacy to MediaControllerImplLegacy.x, so the target's class
 * must match the chosen kind.
 */
package androidx.media3.session;

public final class ControllerReleaseRunnable2 implements Runnable {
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
                MediaControllerImplLegacy.x((MediaControllerImplLegacy) this.target);
                return;
        }
    }

    public ControllerReleaseRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
