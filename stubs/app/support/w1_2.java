/*
 * Stand-in for Play Asset Delivery's internal pack extractor over the pack storage, with its
 * executor made on first use.
 */
package app.support;

public final class w1_2 {
    public final x_2 a;
    public final mq.w_2 b;

    public w1_2(x_2 storage, mq.w_2 executor) {
        this.a = storage;
        this.b = executor;
    }
}
