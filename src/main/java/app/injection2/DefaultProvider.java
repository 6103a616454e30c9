/*
 * Returns a new PlaceholderViewModel from each get call, with one shared provider kept in
 * InstanceHolder.
 */
package app.injection2;

public final class DefaultProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new PlaceholderViewModel();
    }

    public static final class InstanceHolder {
        public static final DefaultProvider instance = new DefaultProvider();
    }
}
