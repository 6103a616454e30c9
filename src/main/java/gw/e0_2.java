/*
 * A module of the app that R8 placed in a library package: the deep-link module whose binding is
 * the share-URL API (AppServiceFactory 13) and that PrilaViaDelegate constructs; it keeps no state.
 */
package gw;

public final class e0_2 {
}
