/*
 * Stand-in for Play Asset Delivery's internal class of the asset-pack service connection; the app's copied code
 * only passes it on.
 */
package app.support;

public class j2_2 {
}
