/*
 * Stand-in for Fetch2's database migration step (from one schema version to the next). The
 * stand-in database (ju.j_2) keeps no schema, so the steps carry only their versions.
 */
package ku;

public abstract class a_2 {
    public final int startVersion;
    public final int endVersion;

    protected a_2(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
