/*
 * Stand-in for FirebaseCrashlytics and the private parts that DBApplication's inlined
 * "collection enabled" switch reaches: a() is the instance, a its core and a.b the core's data
 * collection arbiter (a its settings, b the app, c the lock, d the task that is completed while
 * collection is on, e whether it is, f and g the set values). Completing d hands the setting to
 * FirebaseCrashlytics through its public API.
 */
package dr;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class f_2 {
    private static f_2 instance;

    public final Core a;

    private f_2(FirebaseApp app) {
        this.a = new Core(new Arbiter(new App(app)));
    }

    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2(FirebaseApp.getInstance());
        }
        return instance;
    }

    public static final class Core {
        public final Arbiter b;

        Core(Arbiter arbiter) {
            this.b = arbiter;
        }
    }

    public static final class App {
        public final Context a;
        private final FirebaseApp app;

        App(FirebaseApp app) {
            this.app = app;
            this.a = app.getApplicationContext();
        }

        /** Throws once the app has been deleted. */
        public void a() {
            app.getName();
        }
    }

    public static final class Arbiter {
        public final SharedPreferences a;
        public final App b;
        public final Object c = new Object();
        public TaskCompletionSource<Void> d = new TaskCompletionSource<>();
        public boolean e;
        public boolean f;
        public Boolean g;

        Arbiter(App app) {
            this.b = app;
            this.a = app.a.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
            d.getTask().addOnSuccessListener(unused ->
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(g));
        }

        /** The manifest's firebase_crashlytics_collection_enabled value, or null when unset. */
        public Boolean a(Context context) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                    return metaData.getBoolean("firebase_crashlytics_collection_enabled");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // No manifest entry to read.
            }
            return null;
        }

        /** Whether collection is on: the set value, else the app's data collection default. */
        public boolean b() {
            synchronized (c) {
                Boolean value = g;
                return value != null ? value : b.app.isDataCollectionDefaultEnabled();
            }
        }
    }
}
