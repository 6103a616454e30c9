/*
 * R8 outlines of string concatenation that the app's code calls: b joins two strings, a a string
 * and a number; c checks three arguments for null under their names.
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

    public static void c(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, firstName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, secondName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
