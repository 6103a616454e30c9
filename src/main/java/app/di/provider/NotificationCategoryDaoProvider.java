/*
 * Supplies a new ProvidedComponent on every get() call, through one provider instance held in
 * InstanceHolder.
 */
package app.di.provider;

import dagger.internal.Factory;

public final class NotificationCategoryDaoProvider implements Factory {

    public static final class InstanceHolder {
        public static final NotificationCategoryDaoProvider INSTANCE
                = new NotificationCategoryDaoProvider();
    }

    @Override
    public final Object get() {
        return new HttpFallbackEvaluator();
    }
}
