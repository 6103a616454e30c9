/* Stand-in for Fetch2's (fetch2core) callback interface whose argument may be null. */
package su;

public interface l_2<R> {
    void a(R result);
}
