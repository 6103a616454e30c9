/*
 * Stand-in for Play Asset Delivery's internal error about one session, carrying its id.
 */
package app.support;

public class p0_2 extends RuntimeException {
    public final int a;

    public p0_2(String message, int sessionId) {
        super(message);
        this.a = sessionId;
    }
}
