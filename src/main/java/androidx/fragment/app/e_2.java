/*
 * App code that R8 outlined into a library package (the name is R8's): a string concatenation.
 * b starts a builder with text, a number, text, a number and text, as the e-paper download
 * listener's error log line does.
 */
package androidx.fragment.app;

public final class e_2 {
    public static StringBuilder b(String first, int second, String third, int fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
