/*
 * Per-scope store of the field names seen so far, plus the source object used when reporting a
 * duplicate. The first two names are kept in fields, and the set is created only at the third
 * distinct name.
 */
package json;

import java.util.HashSet;

public final class FieldNameTracker {
    public String firstName;
    public String secondName;
    public HashSet<String> names;
    public final Object source;

    public FieldNameTracker(Object obj) {
        this.source = obj;
    }
}
