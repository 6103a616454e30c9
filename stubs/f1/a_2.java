/*
 * Stand-in for CleverTap's CTExecutorFactory as the app's inlined code calls it: a(config) gives the
 * config's executors, whose a() is the IO task and b() the serial "post async safely" task; a task's
 * b(name, job) runs the job. The work is the SDK's CTExecutors.
 */
package f1;

import com.clevertap.android.sdk.task.CTExecutorFactory;
import com.clevertap.android.sdk.task.CTExecutors;
import com.clevertap.android.sdk.task.Task;

import java.util.concurrent.Callable;

public final class a_2 {
    private final CTExecutors executors;

    private a_2(CTExecutors executors) {
        this.executors = executors;
    }

    public static a_2 a(o0.o_2.Config config) {
        return new a_2(CTExecutorFactory.executors(config.config));
    }

    public Job a() {
        return new Job(executors.ioTask());
    }

    public Job b() {
        return new Job(executors.postAsyncSafelyTask());
    }

    public static final class Job {
        private final Task<Object> task;

        Job(Task<Object> task) {
            this.task = task;
        }

        @SuppressWarnings("unchecked")
        public void b(String name, Callable<?> job) {
            task.execute(name, (Callable<Object>) job);
        }
    }
}
