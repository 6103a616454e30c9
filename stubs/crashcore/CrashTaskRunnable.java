/*
 * Stand-in for Crashlytics' task that writes one non-fatal report: the controller, the time the
 * exception was logged, the throwable and the thread it was logged on.
 */
package crashcore;

import crashreport.CrashReporter;

public final class CrashTaskRunnable implements Runnable {
    private final CrashReporter.Controller controller;
    private final long timestamp;
    private final Throwable throwable;
    private final Thread thread;

    public CrashTaskRunnable(CrashReporter.Controller controller, long timestamp, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.writeNonFatalException(thread, throwable, timestamp);
    }
}
