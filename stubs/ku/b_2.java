/* Stand-in for one of Fetch2's database migration steps (see ku.a_2). */
package ku;

public class b_2 extends a_2 {
    public b_2() {
        super(2, 3);
    }
}
