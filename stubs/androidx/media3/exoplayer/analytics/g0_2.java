/*
 * Stand-in for the R8-merged lambda class that the app's inlined Firebase Remote Config code chains
 * after a successful fetch: case 5 activates the fetched configs, as fetchAndActivate does. No other
 * case is used.
 */
package androidx.media3.exoplayer.analytics;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class g0_2<T> implements SuccessContinuation<T, Boolean> {
    private final is.j_2.RemoteConfig config;
    private final int kind;

    public g0_2(is.j_2.RemoteConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Task<Boolean> then(T unused) {
        if (kind != 5) {
            throw new IllegalStateException("Unused case " + kind);
        }
        return FirebaseRemoteConfig.getInstance().activate();
    }
}
