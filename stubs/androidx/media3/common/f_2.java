/*
 * Stand-in for the R8-merged lambda class that the app's inlined Firebase Remote Config code uses
 * after storing its in-app defaults: case 14 ends the chain with an empty result, as setDefaultsAsync
 * does. No other case is used.
 */
package androidx.media3.common;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class f_2<T> implements SuccessContinuation<T, Void> {
    private final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(T unused) {
        if (kind != 14) {
            throw new IllegalStateException("Unused case " + kind);
        }
        return Tasks.forResult(null);
    }
}
