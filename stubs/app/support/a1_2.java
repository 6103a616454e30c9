/*
 * Stand-in for Play Asset Delivery's internal session state: the pack name (a), the session's
 * creation time (b) and its status (d).
 */
package app.support;

public final class a1_2 {
    public String a;
    public long b;
    public int d;

    public a1_2(String packName, long createTimeMs, int status) {
        this.a = packName;
        this.b = createTimeMs;
        this.d = status;
    }
}
