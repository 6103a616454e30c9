/*
 * Stand-in for an R8-merged holder class. Its member h stands for the private helper of
 * kotlin.time that packs a whole number of milliseconds into the raw Long behind a Duration: the
 * value shifted left by one bit, with the low bit set to mark the millisecond unit.
 */
package bg;

public final class a_2 {
    public static long h(long normalMillis) {
        return (normalMillis << 1) + 1;
    }
}
