/*
 * Provides the UserConfigProvider returned by AppComponent.getRepository() to whoever injects it.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.userconfig2.UserConfigProvider;
import app.util2.AppUtils;
import javax.inject.Provider;

public final class UserConfigProviderSupplier implements Provider
{
    public final AppComponent source;

    public UserConfigProviderSupplier(final AppComponent source) {
        this.source = source;
    }

    /**
     * Delegates on every call, with no caching, and passes the result to
     * AppUtils.requireNonNullComponent before returning the same reference.
     */
    @Override
    public final Object get() {
        final UserConfigProvider repository = this.source.getRepository();
        AppUtils.requireNonNullComponent(repository);
        return repository;
    }
}
