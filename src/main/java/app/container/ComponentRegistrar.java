/*
 * Supplies the list of components that a registrar contributes.
 */
package app.container;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
