/*
 * Stand-in for Play Asset Delivery's internal class of the asset-pack configuration; the app's copied code
 * only passes it on.
 */
package app.support;

public class q0_2 {
}
