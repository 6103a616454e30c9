/*
 * Stand-in for Play Asset Delivery's internal class of the asset-pack status tracker; the app's copied code
 * only passes it on.
 */
package app.support;

public class h0_2 {
}
