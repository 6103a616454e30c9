/*
 * Stand-in for the R8-merged lambda class that the app's inlined Firebase Remote Config code uses
 * after a fetch: case 14 drops the fetch response and ends with an empty result, as
 * FirebaseRemoteConfig.fetch does. No other case is used.
 */
package androidx.media3.common;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2<T> implements SuccessContinuation<T, Void> {
    private final int kind;

    public a_2(int kind) {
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
