/*
 * Stand-in for Fetch2's fetch implementation: each call runs on the namespace's background thread
 * (su.o_2) and answers its callbacks on the UI handler.
 */
package nu;

import android.os.Handler;

import java.util.List;

public class c_2 implements iu.d_2 {
    public final String namespace;
    public final iu.e_2 configuration;
    public final su.o_2 handlerWrapper;
    public final Handler uiHandler;
    public final nu.a_2 fetchHandler;
    public final su.q_2 logger;
    public final app.download.l0_2 listenerCoordinator;
    public final ju.j_2 database;

    public c_2(String namespace, iu.e_2 configuration, su.o_2 handlerWrapper, Handler uiHandler, nu.a_2 fetchHandler,
               su.q_2 logger, app.download.l0_2 listenerCoordinator, ju.j_2 database) {
        this.namespace = namespace;
        this.configuration = configuration;
        this.handlerWrapper = handlerWrapper;
        this.uiHandler = uiHandler;
        this.fetchHandler = fetchHandler;
        this.logger = logger;
        this.listenerCoordinator = listenerCoordinator;
        this.database = database;
    }

    private interface Work<R> {
        R run();
    }

    /** Runs the work in the background and hands a non-null result to func, a null one to func2 as "does not exist". */
    private <R> iu.d_2 post(Work<R> work, su.m_2<R> func, su.m_2<iu.c_2> func2) {
        if (handlerWrapper.b) throw new mu.a_2("fetch instance " + namespace + " is closed");
        handlerWrapper.post(() -> {
            try {
                R result = work.run();
                if (result != null) {
                    if (func != null) uiHandler.post(() -> func.c(result));
                } else if (func2 != null) {
                    uiHandler.post(() -> func2.c(nu.a_2.missing()));
                }
            } catch (Exception e) {
                logger.e("fetch call failed", e);
                if (func2 != null) uiHandler.post(() -> func2.c(new iu.c_2(-1, "UNKNOWN", null, e)));
            }
        });
        return this;
    }

    @Override
    public iu.d_2 enqueue(iu.m_2 request, su.m_2<iu.m_2> func, su.m_2<iu.c_2> func2) {
        return post(() -> fetchHandler.enqueue(request) != null ? request : null, func, func2);
    }

    @Override
    public iu.d_2 e(iu.a_2 listener) {
        listenerCoordinator.addListener(listener);
        return this;
    }

    @Override
    public iu.d_2 g(int id, su.m_2<iu.b_2> func, su.m_2<iu.c_2> func2) {
        return post(() -> fetchHandler.resume(id), func, func2);
    }

    @Override
    public iu.d_2 b(String tag, su.m_2<List<iu.b_2>> func) {
        return post(() -> fetchHandler.byTag(tag), func, null);
    }

    @Override
    public iu.d_2 h(List<Integer> ids) {
        return post(() -> fetchHandler.delete(ids), null, null);
    }

    @Override
    public iu.d_2 i(List<Integer> ids, su.m_2<List<iu.b_2>> func, su.m_2<iu.c_2> func2) {
        return post(() -> fetchHandler.pause(ids), func, func2);
    }

    @Override
    public iu.d_2 a(su.m_2<List<iu.b_2>> func, su.m_2<iu.c_2> func2) {
        return post(fetchHandler::cancelAll, func, func2);
    }

    @Override
    public iu.d_2 c(int id, su.m_2<iu.b_2> func, su.m_2<iu.c_2> func2) {
        return post(() -> fetchHandler.retry(id), func, func2);
    }

    @Override
    public iu.d_2 d(int id, su.l_2<iu.b_2> func2) {
        return post(() -> {
            iu.b_2 download = database.get(id);
            uiHandler.post(() -> func2.a(download));
            return null;
        }, null, null);
    }
}
