/* Stand-in for one of Fetch2's database migration steps (see ku.a_2). */
package ku;

public class g_2 extends a_2 {
    public g_2() {
        super(7, 8);
    }
}
