/* Stand-in for Fetch2's defaults: c the default priority sort, e the default file-server part, f the default logger. */
package ru;

public final class b_2 {
    public static final iu.l_2 c = iu.l_2.ASC;
    public static final iu.f_2 e = new iu.f_2() {
    };
    public static final su.g_2 f = new su.g_2(false, "fetch2");

    private b_2() {
    }
}
