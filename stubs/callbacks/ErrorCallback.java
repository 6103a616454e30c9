/*
 * Stand-in for Fetch2's error callback (Func<Error>) under the name the app's download callbacks
 * implement: the client calls c with the Error, which goes on to accept.
 */
package callbacks;

public interface ErrorCallback extends su.m_2<iu.c_2> {
    void accept(Object error);

    @Override
    default void c(iu.c_2 error) {
        accept(error);
    }
}
