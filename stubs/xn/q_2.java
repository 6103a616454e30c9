/*
 * Stand-in for the Play services location request wrapper that carries a status callback to the
 * location service (ServiceBinder builds one around a to.b_2).
 */
package xn;

public final class q_2 {
    public final Object a;

    public q_2(Object callback) {
        this.a = callback;
    }
}
