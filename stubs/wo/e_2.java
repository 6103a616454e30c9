/*
 * Stand-in for a Play services measurement interface that resolves a value for a key pair;
 * app.support.DeepLinks implements it.
 */
package wo;

public interface e_2 {
    String e(String first, String second);
}
