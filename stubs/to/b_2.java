/*
 * Stand-in for the Play services location status callback: a kind and the task source that the
 * service's answer completes.
 */
package to;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class b_2 {
    public final int a;
    public final TaskCompletionSource b;

    public b_2(int kind, TaskCompletionSource source) {
        this.a = kind;
        this.b = source;
    }
}
