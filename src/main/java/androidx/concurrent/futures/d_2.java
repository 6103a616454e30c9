/*
 * App code that R8 outlined into a library package (the name is R8's): string concatenations.
 * a joins a text and a number; b joins four parts, as Room's generated schema checks do to build
 * their "Expected ... Found ..." messages.
 */
package androidx.concurrent.futures;

public final class d_2 {
    public static String a(String text, long value) {
        return text + value;
    }

    public static String b(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }
}
