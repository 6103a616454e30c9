/*
 * Implements Provider over the core component (AppComponent): each get() obtains a TextScaleState from textScaleState,
 * passes it to Preconditions.checkNotNullFromComponent and returns it as an Object.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.di4.AppComponent;
import javax.inject.Provider;
import ui.textscale.TextScaleState;

public final class AnalyticsProvider implements Provider {
    public final AppComponent component;

    public AnalyticsProvider(AppComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        TextScaleState analyticsProvider = this.component.textScaleState();
        Preconditions.checkNotNullFromComponent(analyticsProvider);
        return analyticsProvider;
    }
}
