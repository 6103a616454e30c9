/*
 * Stand-in for the R8 lambda of Firebase Remote Config's fetch handler that the app's inlined code
 * chains after the fetched-config store is loaded: it fetches the configs unless the last fetch is
 * younger than the given minimum interval (in seconds). The fetch is FirebaseRemoteConfig's.
 */
package androidx.media3.exoplayer.analytics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

public final class h0_2 implements Continuation<FirebaseRemoteConfigInfo, Task<Void>> {
    private final is.j_2.FetchHandler fetchHandler;
    private final long minimumFetchIntervalInSeconds;

    public h0_2(is.j_2.FetchHandler fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<Void> then(Task<FirebaseRemoteConfigInfo> loaded) {
        return FirebaseRemoteConfig.getInstance().fetch(minimumFetchIntervalInSeconds);
    }
}
