/*
 * R8 outline of string concatenation that the app's code calls: a joins three strings.
 */
package android.support.v4.media;

public final class j_2 {
    private j_2() {
    }

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
