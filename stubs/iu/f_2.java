/* Stand-in for the Fetch2 configuration part passed at the twelfth place of iu.e_2; the app calls none of its members. */
package iu;

public interface f_2 {
}
