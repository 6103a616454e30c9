/*
 * Defers one of two actions to whoever runs it: kind 0 passes b to MediaControllerImplBase.X0, and
 * any other kind releases b as a MediaController.
 */
package androidx.media3.session;

public final class x1_2 implements Runnable {
    // Selects which target is run.
    public final int a;
    public final Object b;

    public x1_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.X0((MediaControllerImplBase) this.b);
                return;
            default:
                ((MediaController) this.b).release();
                return;
        }
    }
}
