/*
 * Stand-in for the Play services location callback that completes a task source with the
 * service's status.
 */
package to;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class l_2 {
    public final TaskCompletionSource a;

    public l_2(TaskCompletionSource source) {
        this.a = source;
    }
}
