/*
 * Abstract base for ConcurrentState and ConcurrentCaches, holding a defaultFlags constant fixed at
 * 0.
 */
package app.json.deserializer;

public abstract class JsonDefaults {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        // Reading the field makes sure the feature class is initialized.
        int features = sm.a_2.f;
    }
}
