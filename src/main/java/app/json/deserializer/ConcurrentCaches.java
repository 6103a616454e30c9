/*
 * A JsonDefaults subclass whose only member is a no-argument constructor; it declares no fields of
 * its own.
 */
package app.json.deserializer;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConcurrentCaches extends JsonDefaults {
    public ConcurrentCaches() {
        new ConcurrentHashMap(20, 0.75f, 2);
        new CopyOnWriteArrayList();
    }
}
