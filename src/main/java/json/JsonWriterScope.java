/*
 * Tracks where a JSON writer is within nested values. Each scope is root (type 0), array (1) or
 * object (2), linked to its parent, with an element index and the current field name. Child scopes
 * are cached: entering a nested array or object reuses the existing child and resets it, so each
 * depth keeps at most one scope object. When a FieldNameTracker is present, registerName rejects a
 * repeated field name in the scope, and toPath renders this scope's own segment for messages.
 */
package json;

import android.support.v4.media.j_2;

import java.util.HashSet;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.io.CharTypes;

public final class JsonWriterScope {
    /**
     * This is the cached scope for the next depth, reused by enterArray and enterObject instead of
     * being allocated again.
     */
    public JsonWriterScope child;
    public String name;
    public final JsonWriterScope parent;
    public FieldNameTracker nameTracker;
    public int type;
    public int line;
    public int column;
    public int index;

    public JsonWriterScope(JsonWriterScope jsonWriterScope, FieldNameTracker fieldNameTracker, int type, int line, int column) {
        this.parent = jsonWriterScope;
        this.nameTracker = fieldNameTracker;
        this.type = type;
        this.line = line;
        this.column = column;
        // -1 means no element has been counted yet. toPath shows it as 0.
        this.index = -1;
    }

    public final JsonWriterScope enterArray(int line, int column) {
        JsonWriterScope jsonWriterScope = this.child;
        if (jsonWriterScope == null) {
            FieldNameTracker tracker = this.nameTracker;
            // The new child gets its own empty tracker sharing the same source. A null tracker
            // stays null, so duplicate checking stays off at every depth below.
            JsonWriterScope jsonWriterScope2 = new JsonWriterScope(this, tracker != null ? new FieldNameTracker(tracker.source) : null, 1, line, column);
            this.child = jsonWriterScope2;
            return jsonWriterScope2;
        }
        // On reuse, every per-scope value is overwritten. The tracker's names are cleared so that
        // names from an earlier sibling object do not count as duplicates here.
        jsonWriterScope.type = 1;
        jsonWriterScope.index = -1;
        jsonWriterScope.line = line;
        jsonWriterScope.column = column;
        jsonWriterScope.name = null;
        FieldNameTracker fieldNameTracker = jsonWriterScope.nameTracker;
        if (fieldNameTracker != null) {
            fieldNameTracker.firstName = null;
            fieldNameTracker.secondName = null;
            fieldNameTracker.names = null;
        }
        return jsonWriterScope;
    }

    public final JsonWriterScope enterObject(int line, int column) {
        JsonWriterScope jsonWriterScope = this.child;
        if (jsonWriterScope == null) {
            FieldNameTracker tracker = this.nameTracker;
            JsonWriterScope jsonWriterScope2 = new JsonWriterScope(this, tracker != null ? new FieldNameTracker(tracker.source) : null, 2, line, column);
            this.child = jsonWriterScope2;
            return jsonWriterScope2;
        }
        // Same reuse path as enterArray, except that the type becomes 2.
        jsonWriterScope.type = 2;
        jsonWriterScope.index = -1;
        jsonWriterScope.line = line;
        jsonWriterScope.column = column;
        jsonWriterScope.name = null;
        FieldNameTracker fieldNameTracker = jsonWriterScope.nameTracker;
        if (fieldNameTracker != null) {
            fieldNameTracker.firstName = null;
            fieldNameTracker.secondName = null;
            fieldNameTracker.names = null;
        }
        return jsonWriterScope;
    }

    public final boolean isRoot() {
        return this.type == 0;
    }

    public final void registerName(String str) throws JsonProcessingException {
        this.name = str;
        FieldNameTracker fieldNameTracker = this.nameTracker;
        if (fieldNameTracker != null) {
            String firstName = fieldNameTracker.firstName;
            // isDuplicate ends up true only when the name was already seen. For "a","b","a", the third
            // call matches firstName and throws. For "a","b","c", the set is built from a and b,
            // and adding c succeeds.
            boolean isDuplicate = true;
            if (firstName == null) {
                fieldNameTracker.firstName = str;
                isDuplicate = false;
            } else if (!str.equals(firstName)) {
                String secondName = fieldNameTracker.secondName;
                if (secondName == null) {
                    fieldNameTracker.secondName = str;
                    isDuplicate = false;
                } else if (!str.equals(secondName)) {
                    if (fieldNameTracker.names == null) {
                        HashSet<String> hashSet = new HashSet<>(16);
                        fieldNameTracker.names = hashSet;
                        hashSet.add(fieldNameTracker.firstName);
                        fieldNameTracker.names.add(fieldNameTracker.secondName);
                    }
                    // HashSet.add returns false for a name already present, so inverting it flags
                    // the duplicate.
                    isDuplicate = true ^ fieldNameTracker.names.add(str);
                }
            }
            if (isDuplicate) {
                Object obj = fieldNameTracker.source;
                // The source is attached to the exception only when it is a JsonGenerator, and
                // otherwise null is passed.
                throw new JsonGenerationException(j_2.a("Duplicate field '", str, "'"), obj instanceof JsonGenerator ? (JsonGenerator) obj : null);
            }
        }
    }

    /**
     * Yields "/" for root, "[i]" for an array, and {"name"} or {?} for an object. It describes
     * only this scope, not its parents.
     */
    public final String toPath() {
        StringBuilder sb2 = new StringBuilder(64);
        int type = this.type;
        if (type == 0) {
            sb2.append("/");
        } else if (type != 1) {
            sb2.append('{');
            if (this.name != null) {
                sb2.append('\"');
                int[] iArr = CharTypes.get7BitOutputEscapes();
                int length = iArr.length;
                int length2 = this.name.length();
                for (int i11 = 0; i11 < length2; i11++) {
                    char cCharAt = this.name.charAt(i11);
                    if (cCharAt >= length || iArr[cCharAt] == 0) {
                        sb2.append(cCharAt);
                    } else {
                        sb2.append('\\');
                        int escape = iArr[cCharAt];
                        if (escape < 0) {
                            sb2.append('u');
                            sb2.append('0');
                            sb2.append('0');
                            char[] cArr = CharTypes.copyHexChars();
                            // The character is split into its high and low four bits. For 0x1F
                            // this picks hexDigits[1] and then hexDigits[15].
                            sb2.append(cArr[cCharAt >> 4]);
                            sb2.append(cArr[cCharAt & 15]);
                        } else {
                            sb2.append((char) escape);
                        }
                    }
                }
                sb2.append('\"');
            } else {
                sb2.append('?');
            }
            sb2.append('}');
        } else {
            sb2.append('[');
            int index = this.index;
            // An index of -1, meaning no element written yet, is shown as [0].
            if (index < 0) {
                index = 0;
            }
            sb2.append(index);
            sb2.append(']');
        }
        return sb2.toString();
    }

    /**
     * Any type outside 0 to 2 is reported as "?".
     */
    public final String typeName() {
        int type = this.type;
        if (type == 0) {
            return "root";
        }
        if (type == 1) {
            return "Array";
        }
        if (type != 2) {
            return "?";
        }
        return "Object";
    }

    @Override
    public final String toString() {
        return toPath();
    }
}
