/*
 * Stand-in for an R8 outline that the app's code calls in a library package: c(k, v) is Kotlin's
 * mapOf(k to v), a map of the one pair.
 */
package androidx.appcompat.app;

import java.util.Collections;
import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    public static <K, V> Map<K, V> c(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
