/*
 * Stand-in for FirebaseApp as the Remote Config code inlined into the app reaches it: c() is the
 * default app and b(type) its component of that type. The only component asked for is the Remote
 * Config stand-in (is.j_2), which is built once and kept.
 */
package wq;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private static final d_2 DEFAULT = new d_2();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static d_2 c() {
        return DEFAULT;
    }

    public synchronized <T> T b(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component of type " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
