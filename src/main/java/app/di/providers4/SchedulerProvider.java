/*
 * Supplies the CoroutineDispatcher from ProviderHolder.getDefaultScope(), passed through
 * AppUtils.checkNotNull. Every get() goes back to the holder, because no value is kept here.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SchedulerProvider implements Provider<CoroutineDispatcher> {
    public final ProviderHolder component;

    public SchedulerProvider(final ProviderHolder component) {
        this.component = component;
    }

    @Override
    public CoroutineDispatcher get() {
        CoroutineDispatcher dispatcher = component.getDefaultScope();
        AppUtils.checkNotNull(dispatcher);
        return dispatcher;
    }
}
