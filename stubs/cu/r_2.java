/*
 * Stand-in for an R8-merged holder class that sits in the Balloon library's package: d is a static
 * flag that MainActivity sets at start; nothing in the app reads it.
 */
package cu;

public final class r_2 {
    public static boolean d;

    private r_2() {
    }
}
