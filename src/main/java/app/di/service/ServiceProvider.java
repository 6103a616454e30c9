/*
 * Hands out a fresh TrackingDefaults on each get() call through one shared provider instance in
 * InstanceHolder.
 */
package app.di.service;

import injection.MapProvider;

public final class ServiceProvider implements MapProvider {

    @Override
    public final Object get() {
        return new TrackingDefaults();
    }

    public static final class InstanceHolder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
