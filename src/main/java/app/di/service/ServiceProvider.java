/*
 * Hands out a fresh TrackingDefaults on each get() call through one shared provider instance in
 * InstanceHolder.
 */
package app.di.service;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {

    @Override
    public final Object get() {
        return new TrackingDefaults();
    }

    public static final class InstanceHolder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
