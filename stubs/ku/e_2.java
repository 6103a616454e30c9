/* Stand-in for one of Fetch2's database migration steps (see ku.a_2). */
package ku;

public class e_2 extends a_2 {
    public e_2() {
        super(5, 6);
    }
}
