/*
 * Stand-in for Play Core's internal provider interface: a_6() gives the provided value.
 */
package mq;

public interface w_2<T> {
    T a_6();
}
