/*
 * Provider that builds a new value on every get by calling the component's factory with a fresh
 * ComponentContainer for the component and runtime; it caches nothing itself.
 */
package app.container;

import inject.BookmarkDelegate;

public final class ComponentProvider implements BookmarkDelegate {
    public final ComponentRuntime container;
    public final Component component;

    public ComponentProvider(ComponentRuntime container, Component component) {
        this.container = container;
        this.component = component;
    }

    @Override
    public final Object get() {
        ComponentRuntime container = this.container;
        Component component = this.component;
        return component.factory.create(new ComponentContainer(component, container));
    }
}
