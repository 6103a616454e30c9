/*
 * R8 outlines of string concatenation that the app's code calls: b joins two strings, a a string
 * and a number.
 */
package android.support.v4.media;

public final class f_2 {
    private f_2() {
    }

    public static String a(String prefix, int value) {
        return prefix + value;
    }

    public static String b(String first, String second) {
        return first + second;
    }
}
