/*
 * Stand-in for the Play services location callback interface with a single no-argument
 * notification, which ServiceBinder implements.
 */
package to;

public interface k_2 {
    void a();
}
