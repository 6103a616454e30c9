/* Stand-in for a fetch2core interface that an R8-merged app class implements; the app calls none of its members. */
package su;

public interface p_2 {
}
