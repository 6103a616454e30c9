/*
 * Marker interface: a Provider subtype that adds no members.
 */
package injection;

public interface MapProvider<T> extends javax.inject.Provider<T> {}
