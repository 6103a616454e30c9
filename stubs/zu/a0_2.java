/* Stand-in for the Branch SDK's logging switch (h), which the app sets directly; zu.d_2.n turns Branch's logging on from it. */
package zu;

public final class a0_2 {
    public static boolean h;

    private a0_2() {
    }
}
