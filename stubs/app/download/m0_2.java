/* Stand-in for Fetch2's live settings of one namespace. */
package app.download;

public class m0_2 {
    public final String namespace;
    public boolean didSanitizeDatabaseOnFirstEntry;

    public m0_2(String namespace) {
        this.namespace = namespace;
    }
}
