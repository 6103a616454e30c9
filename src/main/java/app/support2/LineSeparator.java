package app.support2;

/**
 * The size in bytes of the line separator that ends each written line of text.
 */
public final class LineSeparator {
    public static final int NEWLINE_BYTE_COUNT = System.lineSeparator().getBytes().length;

    private LineSeparator() {
    }
}
