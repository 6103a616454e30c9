/*
 * Stand-in for Firebase Remote Config's "apply settings" step that the app submits to the config's
 * executor: it records the minimum fetch interval in the fetch handler's settings and hands the
 * settings to FirebaseRemoteConfig.
 */
package is;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Void> {
    private final j_2.RemoteConfig config;
    private final g_2 settings;

    public a_2(j_2.RemoteConfig config, g_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() throws Exception {
        config.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).apply();
        return Tasks.await(FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(settings.a)
                        .build()));
    }
}
