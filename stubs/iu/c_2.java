/* Stand-in for Fetch2's Error: a its value, b its name, c the server's response when there was one. */
package iu;

public class c_2 {
    public final int a;
    public final String b;
    public final su.d_2.b_2 c;
    public final Throwable throwable;

    public c_2(int value, String name, su.d_2.b_2 response, Throwable throwable) {
        this.a = value;
        this.b = name;
        this.c = response;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return b + "(" + a + (c != null ? ", http " + c.a : "") + ")";
    }
}
