/* Stand-in for one of Fetch2's database migration steps (see ku.a_2). */
package ku;

public class c_2 extends a_2 {
    public c_2() {
        super(3, 4);
    }
}
