/*
 * Supplies a new ProvidedComponent on every get() call, through one provider instance held in
 * InstanceHolder.
 */
package app.di.provider;

import injection.MapProvider;

public final class NotificationCategoryDaoProvider implements MapProvider {

    public static final class InstanceHolder {
        public static final NotificationCategoryDaoProvider INSTANCE
                = new NotificationCategoryDaoProvider();
    }

    @Override
    public final Object get() {
        return new ProvidedComponent();
    }
}
