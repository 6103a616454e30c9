/*
 * Provider whose get returns the CoroutineDispatcher from the holder's getIoScope on every call, after passing
 * it to Preconditions.checkNotNullFromComponent.
 */
package di.providers;

import app.di4.ProviderHolder;

public final class SecondServiceProvider implements javax.inject.Provider {
    public final ProviderHolder delegate;

    public SecondServiceProvider(ProviderHolder component) {
        this.delegate = component;
    }

    @Override
    public final Object get() {
        kotlinx.coroutines.CoroutineDispatcher srv = delegate.getIoScope();
        dagger.internal.Preconditions.checkNotNullFromComponent(srv);
        return srv;
    }
}
