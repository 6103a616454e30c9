/*
 * Provider that, on every get, asks the ProviderHolder for its IO scope, passes it to
 * Preconditions.m and returns it.
 */
package di.providers2;

import app.di4.ProviderHolder;

import app.util2.Preconditions;

import jv.Provider;

import mw.c_2;

public final class ComponentProviderAlt implements Provider {
    public final ProviderHolder component;

    public ComponentProviderAlt(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        c_2 ioScope = this.component.getIoScope();
        Preconditions.m(ioScope);
        return ioScope;
    }
}
