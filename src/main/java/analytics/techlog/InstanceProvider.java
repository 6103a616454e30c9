/*
 * Returns a new TechLogAnalytics on every get(). InstanceHolder.INSTANCE shares the provider
 * itself, not one analytics object.
 */
package analytics.techlog;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {

    public static final class InstanceHolder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    @Override
    public final Object get() {
        return new TechLogAnalytics();
    }
}
