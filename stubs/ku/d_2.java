/* Stand-in for one of Fetch2's database migration steps (see ku.a_2). */
package ku;

public class d_2 extends a_2 {
    public d_2() {
        super(4, 5);
    }
}
