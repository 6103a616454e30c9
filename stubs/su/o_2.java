/*
 * Stand-in for Fetch2's (fetch2core) handler wrapper: one background thread per namespace on which
 * the fetch instance does its bookkeeping. a is the lock, b the closed flag, c the count of fetch
 * instances that use it.
 */
package su;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o_2 {
    public final Object a = new Object();
    public boolean b;
    public int c;
    public final String namespace;
    private final Handler handler;
    private ExecutorService executor;

    public o_2(Handler handler, String namespace) {
        this.handler = handler;
        this.namespace = namespace;
    }

    public void post(Runnable runnable) {
        synchronized (a) {
            if (b) return;
            if (handler != null) {
                handler.post(runnable);
                return;
            }
            if (executor == null) executor = Executors.newSingleThreadExecutor();
            executor.execute(runnable);
        }
    }

    public void close() {
        synchronized (a) {
            if (b) return;
            if (c > 0) c--;
            if (c == 0) {
                b = true;
                if (executor != null) executor.shutdown();
            }
        }
    }
}
