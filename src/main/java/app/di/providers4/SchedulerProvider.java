/*
 * Supplies the IoDispatcher from ProviderHolder.getDefaultScope(), passed through
 * AppUtils.checkNotNull. Every get() goes back to the holder, because no value is kept here.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import scopes.IoDispatcher;

public final class SchedulerProvider implements Provider<IoDispatcher> {
    public final ProviderHolder component;

    public SchedulerProvider(final ProviderHolder component) {
        this.component = component;
    }

    @Override
    public IoDispatcher get() {
        IoDispatcher dispatcher = component.getDefaultScope();
        AppUtils.checkNotNull(dispatcher);
        return dispatcher;
    }
}
