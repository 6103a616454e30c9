/*
 * Hands out a screen's telemetry, chosen by the id given at construction. Id 2 yields the screen's
 * tracker as the given provider holds it (one per screen).
 */
package telemetryfactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TelemetryProviderFactory implements Factory<Object> {
    private final Provider<?> tracker;
    private final int id;

    public TelemetryProviderFactory(Provider<?> tracker, int id) {
        this.tracker = tracker;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 2) {
            return tracker.get();
        }
        throw new AssertionError(id);
    }
}
