/*
 * Provider whose get returns the CoroutineDispatcher from the holder's getDefaultScope on every call, after
 * passing it to Preconditions.checkNotNullFromComponent.
 */
package di.providers;

import app.di4.ProviderHolder;

public final class ThirdServiceProvider implements javax.inject.Provider {
    public final ProviderHolder delegate;

    public ThirdServiceProvider(ProviderHolder component) {
        this.delegate = component;
    }

    @Override
    public final Object get() {
        kotlinx.coroutines.CoroutineDispatcher srv = delegate.getDefaultScope();
        dagger.internal.Preconditions.checkNotNullFromComponent(srv);
        return srv;
    }
}
