/*
 * Stand-in for the CleverTap helper that the app's inlined product-config code calls: n gives the log
 * tag of a config's product config.
 */
package b1;

public final class h_2 {
    private h_2() {
    }

    public static String n(o0.o_2.Config config) {
        return config.a + "[Product Config]";
    }
}
