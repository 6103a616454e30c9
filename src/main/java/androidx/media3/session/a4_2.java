/*
 * Runnable that holds one of two three-argument calls: kind 0 runs MediaNotificationManager.e with
 * a MediaController and a String, and any other kind runs MediaSessionImpl.d with a ControllerInfo
 * and a Runnable.
 */
package androidx.media3.session;

public final class a4_2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * kind is the third parameter; target, argument and extra must match the casts of the branch
     * that kind selects.
     */
    public a4_2(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaNotificationManager.e((MediaNotificationManager) this.target,
                        (MediaController) this.argument, (String) this.extra);
                break;
            default:
                MediaSessionImpl.d((MediaSessionImpl) this.target, (MediaSession.ControllerInfo) this.argument,
                        (Runnable) this.extra);
                break;
        }
    }
}
