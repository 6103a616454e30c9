/*
 * Carries a lock object. The copy constructor shares the source's lock instance, so all copies
 * made from one state synchronize on the same monitor.
 */
package app.json.deserializer;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentState extends JsonDefaults {
    public final Object lock;

    public ConcurrentState() {
        new ConcurrentHashMap(10, 0.75f, 2);
        new vm.c_2();
        this.lock = new Object();
    }

    public ConcurrentState(ConcurrentState concurrentState) {
        this.lock = concurrentState.lock;
    }
}
