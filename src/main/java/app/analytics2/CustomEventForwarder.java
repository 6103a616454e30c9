/*
 * Registers a CustomEventListener with the analytics manager, giving it the dispatcher it sends
 * events to.
 */
package app.analytics2;

import dispatch.Dispatcher;
import ftue.FtueState;
import measurement.AnalyticsManager;

public final class CustomEventForwarder {
    public final FtueState.EventSink callback;

    public CustomEventForwarder(AnalyticsManager manager, Dispatcher dispatcher) {
        callback = dispatcher;
        manager.register(new CustomEventListener(this));
    }
}
