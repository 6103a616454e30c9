/* Stand-in for Fetch2's (fetch2core) one-argument callback interface, under the name the app's code uses. */
package su;

public interface m_2<R> {
    void c(R result);
}
