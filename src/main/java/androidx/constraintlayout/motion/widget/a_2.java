/*
 * App code that R8 outlined into a library package (the name is R8's). e puts the last column of a
 * Room schema check into its map and returns a new, empty set of the given capacity, which the
 * check passes on as the table's foreign keys; d joins a text and a value.
 */
package androidx.constraintlayout.motion.widget;

import java.util.HashMap;
import java.util.HashSet;

public final class a_2 {
    public static HashSet e(HashMap map, String key, Object column, int capacity) {
        map.put(key, column);
        return new HashSet(capacity);
    }

    public static String d(String text, Object value) {
        return text + value;
    }
}
