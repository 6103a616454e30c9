/*
 * A single-method contract mapping one int to another int.
 */
package app.support;

public interface IntTransform {
    int transform(int value);
}
