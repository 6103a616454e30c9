/*
 * Returns a new PlaceholderViewModel from each get call, with one shared provider kept in
 * InstanceHolder.
 */
package app.injection2;

public final class DefaultProvider implements dagger.internal.Factory<androidx.lifecycle.ViewModel> {
    @Override
    public final androidx.lifecycle.ViewModel get() {
        return new PlaceholderViewModel();
    }

    public static final class InstanceHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }
}
