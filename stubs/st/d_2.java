/*
 * Stand-in for a library interface over a set of named header fields (it has the shape of
 * Java-WebSocket's handshake data): b() iterates the field names, d() gives the body, e(name)
 * tells whether a field is set and f(name) reads it. app.installation.TableHolder implements it.
 */
package st;

import java.util.Iterator;

public interface d_2 {
    Iterator<?> b();

    byte[] d();

    boolean e(String name);

    String f(String name);
}
