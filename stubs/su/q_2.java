/* Stand-in for Fetch2's (fetch2core) logger interface. */
package su;

public interface q_2 {
    void d(String message);

    void e(String message, Throwable throwable);
}
