/*
 * Stand-in for a Play services measurement value type that app.installation.TableHolder keeps as
 * its payload; no member of it is used.
 */
package wo;

public class y3_2 {
}
