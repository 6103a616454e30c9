/*
 * Factory that ignores the container and returns the object it was built with on every create
 * call.
 */
package app.container;

public final class ConstantProvider implements ComponentFactory {
    public final Object value;

    public ConstantProvider(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return this.value;
    }
}
