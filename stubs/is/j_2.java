/*
 * Stand-in for Firebase Remote Config's component and the private parts of FirebaseRemoteConfig
 * that featureflags.providers.FirebaseFeatureFlagProvider reaches: c() gives the default instance,
 * whose b is its background executor, e its defaults store and f its fetch handler (f.g.a the
 * handler's settings, f.e the fetched-config store, f.c its executor), and whose a/b/c/d read a
 * boolean, double, long or string value. The work is done through FirebaseRemoteConfig's public
 * API on the default FirebaseApp.
 */
package is;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class j_2 {
    private final RemoteConfig instance = new RemoteConfig();

    public RemoteConfig c() {
        return instance;
    }

    public static final class RemoteConfig {
        public final ExecutorService b = Executors.newSingleThreadExecutor();
        public final DefaultsStore e = new DefaultsStore(b);
        public final FetchHandler f = new FetchHandler(b);

        public boolean a(String key) {
            return FirebaseRemoteConfig.getInstance().getBoolean(key);
        }

        public double b(String key) {
            return FirebaseRemoteConfig.getInstance().getDouble(key);
        }

        public long c(String key) {
            return FirebaseRemoteConfig.getInstance().getLong(key);
        }

        public String d(String key) {
            return FirebaseRemoteConfig.getInstance().getString(key);
        }
    }

    public static final class DefaultsStore {
        private final ExecutorService executor;

        DefaultsStore(ExecutorService executor) {
            this.executor = executor;
        }

        /** Stores the container's values as the in-app defaults; the task gives the container back. */
        public Task<js.d_2> c(js.d_2 container) {
            Map<String, Object> defaults = new HashMap<>();
            JSONObject configs = container.a;
            for (Iterator<String> keys = configs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                defaults.put(key, configs.opt(key));
            }
            return Tasks.call(executor, () -> defaults)
                    .onSuccessTask(executor, values -> FirebaseRemoteConfig.getInstance().setDefaultsAsync(values))
                    .onSuccessTask(executor, unused -> Tasks.forResult(container));
        }
    }

    public static final class FetchHandler {
        public final ExecutorService c;
        public final Settings g = new Settings();
        public final FetchedStore e = new FetchedStore();

        FetchHandler(ExecutorService executor) {
            this.c = executor;
        }
    }

    public static final class Settings {
        public final SharedPreferences a;

        Settings() {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            this.a = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
        }
    }

    public static final class FetchedStore {
        /** The state of the fetched configs once they are loaded. */
        public Task<com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo> b() {
            return FirebaseRemoteConfig.getInstance().ensureInitialized();
        }
    }
}
