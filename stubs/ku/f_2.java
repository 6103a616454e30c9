/* Stand-in for one of Fetch2's database migration steps (see ku.a_2). */
package ku;

public class f_2 extends a_2 {
    public f_2() {
        super(6, 7);
    }
}
