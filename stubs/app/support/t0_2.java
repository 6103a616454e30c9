/*
 * Stand-in for Play Asset Delivery's internal class of the asset-pack settings; the app's copied code
 * only passes it on.
 */
package app.support;

public class t0_2 {
}
