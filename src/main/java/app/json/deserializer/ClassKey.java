/*
 * Key that pairs a Class with flags. equals matches on class identity and flags, while hashCode
 * returns the class-name hash cached in hashValue at construction. The no-argument form leaves
 * everything null or zero, which gives hash 0 and a null toString.
 */
package app.json.deserializer;

public final class ClassKey {
    public Class<?> clazz;
    public String className;
    public int flags;
    public int hashValue;

    public ClassKey() {
        this.clazz = null;
        this.className = null;
        this.hashValue = 0;
        this.flags = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != ClassKey.class) {
            return false;
        }
        ClassKey classKey = (ClassKey) obj;
        // Classes are compared with ==, so two same-named classes from different loaders stay
        // unequal even though their hashes match.
        return classKey.flags == this.flags && classKey.clazz == this.clazz;
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }

    @Override
    public final String toString() {
        return this.className;
    }

    public ClassKey(Class<?> cls) {
        this.clazz = cls;
        this.flags = 0;
        String name = cls.getName();
        this.className = name;
        this.hashValue = name.hashCode() + 0;
    }
}
