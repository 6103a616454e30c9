/*
 * Builds a value from a container scoped to one component.
 */
package app.container;

public interface ComponentFactory<T> {
    Object create(ComponentContainer componentContainer);
}
