/*
 * Exposes the CounterPrefs returned by the component's getWorkerFactory, passed through
 * AppUtils.requireNonNullComponent, each time get is called; nothing is kept between calls.
 */
package app.provider.core;

import app.di4.AppComponent;
import app.util2.AppUtils;
import counter.CounterPrefs;
import javax.inject.Provider;

public final class ConfigProvider implements Provider<CounterPrefs> {
    public final AppComponent component;

    public ConfigProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public CounterPrefs get() {
        CounterPrefs counterPrefs = component.getWorkerFactory();
        AppUtils.requireNonNullComponent(counterPrefs);
        return counterPrefs;
    }
}
