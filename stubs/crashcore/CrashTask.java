/*
 * Stand-in for the Crashlytics wrapper that runs a report task on the background worker.
 */
package crashcore;

public final class CrashTask implements Runnable {
    private final Runnable task;

    public CrashTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
