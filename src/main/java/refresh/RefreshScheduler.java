/*
 * A refresh that repeats every five minutes while the app is in the foreground, once started; its
 * foreground listener hands it each change of the app's foreground state (DispatchingRunnable's
 * second kind), which reschedules the refresh or cancels it.
 */
package refresh;

import android.os.Handler;
import android.os.Looper;

public final class RefreshScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask;
    public boolean inForeground;
    public boolean started;

    public RefreshScheduler(Runnable refreshTask) {
        this.refreshTask = refreshTask;
    }

    /** Told of the app's foreground state by DispatchingRunnable */
    public static final class ForegroundListener {
        public final RefreshScheduler this$0;

        public ForegroundListener(RefreshScheduler scheduler) {
            this.this$0 = scheduler;
        }
    }
}
