/*
 * Stand-in for Play Asset Delivery's internal pack-store task: a() runs one step on the store and
 * gives its result.
 */
package app.support;

public interface d1_2 {
    Object a();
}
