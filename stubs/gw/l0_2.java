/*
 * Stand-in for kotlinx.coroutines.DispatcherExecutor, the package-private Executor that runs its
 * tasks on a CoroutineDispatcher; field a is that dispatcher.
 */
package gw;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class l0_2 implements Executor {
    public final CoroutineDispatcher a;

    public l0_2(CoroutineDispatcher dispatcher) {
        this.a = dispatcher;
    }

    @Override
    public void execute(Runnable task) {
        if (a.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
            a.dispatch(EmptyCoroutineContext.INSTANCE, task);
        } else {
            task.run();
        }
    }
}
