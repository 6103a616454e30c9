/*
 * Adapts AppComponent's ReaderSettings, read via getNetworkSecurity(), into a javax.inject
 * Provider.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.settings2.ReaderSettings;
import app.util2.AppUtils;
import javax.inject.Provider;

public final class ReaderSettingsProvider implements Provider
{
    public final AppComponent source;

    public ReaderSettingsProvider(final AppComponent source) {
        this.source = source;
    }

    /**
     * Nothing is stored; each call asks the component again and returns the same object it passed
     * to AppUtils.requireNonNullComponent.
     */
    @Override
    public final Object get() {
        final ReaderSettings networkSecurity = this.source.getNetworkSecurity();
        AppUtils.requireNonNullComponent(networkSecurity);
        return networkSecurity;
    }
}
