/*
 * Provider whose get always returns the shared immutable empty set from Collections.
 */
package app.container;

import java.util.Collections;

import inject.BookmarkDelegate;

public final class EmptySetProvider implements BookmarkDelegate {
    @Override
    public final Object get() {
        return Collections.emptySet();
    }
}
