/*
 * Stand-in for FirebaseCrashlytics and the private parts that ExceptionLogger's inlined non-fatal
 * report reaches: getInstance() is the instance, core its CrashlyticsCore (custom keys), and
 * core.controller.backgroundWorker the worker on which the report is queued. The work goes to
 * FirebaseCrashlytics through its public API; while no Firebase app is set up (as under test),
 * keys and reports are dropped quietly.
 */
package crashreport;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CrashReporter {
    private static final CrashReporter instance = new CrashReporter();

    public final Core core = new Core();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return instance;
    }

    /** The Firebase instance, or null while no Firebase app is set up. */
    public static FirebaseCrashlytics crashlytics() {
        try {
            return FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException | NullPointerException e) {
            return null;
        }
    }

    public static final class Core {
        public final Controller controller = new Controller();

        public void setCustomKey(String key, String value) {
            FirebaseCrashlytics crashlytics = crashlytics();
            if (crashlytics != null) {
                crashlytics.setCustomKey(key, value == null ? "" : value);
            }
        }
    }

    public static final class Controller {
        public final BackgroundWorker backgroundWorker = new BackgroundWorker();

        /** Records the throwable as a non-fatal report. */
        public void writeNonFatalException(Thread thread, Throwable throwable, long timestamp) {
            FirebaseCrashlytics crashlytics = crashlytics();
            if (crashlytics != null) {
                crashlytics.recordException(throwable);
            }
        }
    }

    public static final class BackgroundWorker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public Future<?> submit(Runnable task) {
            return executor.submit(task);
        }
    }
}
