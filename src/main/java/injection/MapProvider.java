/*
 * Marker interface: a jv.a_2 subtype that adds no members.
 */
package injection;

public interface MapProvider<T> extends jv.a_2<T> {}
