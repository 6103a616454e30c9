/*
 * Implements a_2 over CoreComponent: each get() obtains a TextScaleState from getResourceProvider,
 * passes it to r_2.m and returns it as an Object.
 */
package app.deeplink7;

import app.util2.r_2;
import app.categorygrid.CoreComponent;
import jv.a_2;
import ui.textscale.TextScaleState;

public final class AnalyticsProvider implements a_2 {
    public final CoreComponent component;

    public AnalyticsProvider(CoreComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        TextScaleState analyticsProvider = this.component.getResourceProvider();
        r_2.m(analyticsProvider);
        return analyticsProvider;
    }
}
