/*
 * Stand-in for Play Asset Delivery's internal session store: a is the pack storage, g the store's
 * logger, b(id) finds a session and c(task) runs a task on the store under its lock.
 */
package app.support;

import java.util.HashMap;
import java.util.Map;

public final class e1_2 {
    public static final mq.a_2 g = new mq.a_2("PackSessionStore");

    public final x_2 a;
    public final Map<Integer, b1_2> sessions = new HashMap<>();

    public e1_2(x_2 storage) {
        this.a = storage;
    }

    public synchronized b1_2 b(int sessionId) {
        b1_2 session = sessions.get(sessionId);
        if (session == null) {
            throw new p0_2(String.format("Could not find session %d", sessionId), sessionId);
        }
        return session;
    }

    public synchronized Object c(d1_2 task) {
        return task.a();
    }
}
