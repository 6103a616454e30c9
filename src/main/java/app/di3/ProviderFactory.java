/*
 * Supplies a new ReferringParamsLogger on every get() call, while Holder keeps one shared factory
 * instance.
 */
package app.di3;

import injection.MapProvider;

public final class ProviderFactory implements MapProvider {
    @Override
    public final Object get() {
        return new ReferringParamsLogger();
    }

    public static final class Holder {
        public static final ProviderFactory instance = new ProviderFactory();
    }
}
