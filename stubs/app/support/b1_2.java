/*
 * Stand-in for Play Asset Delivery's internal session: its pack version (b) and state (c).
 */
package app.support;

public final class b1_2 {
    public final int b;
    public final a1_2 c;

    public b1_2(int packVersion, a1_2 state) {
        this.b = packVersion;
        this.c = state;
    }
}
