/*
 * App code that R8 outlined into a library package (the name is R8's): a string concatenation.
 * a appends two parts to a builder and gives the text, as Play Core's generated AppUpdateOptions
 * does to name its missing properties.
 */
package androidx.concurrent.futures;

public final class a_2 {
    public static String a(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
