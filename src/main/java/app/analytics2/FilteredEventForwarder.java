/*
 * Registers a FilteredEventListener with the analytics manager, and holds the dispatcher and the
 * set of event names that the listener lets through.
 */
package app.analytics2;

import java.util.HashSet;

import dispatch.Dispatcher;
import ftue.FtueState;
import measurement.AnalyticsManager;

public final class FilteredEventForwarder {
    public final FtueState.EventSink callback;
    public final HashSet allowedEvents;

    public FilteredEventForwarder(AnalyticsManager manager, Dispatcher dispatcher) {
        this.callback = dispatcher;
        manager.register(new FilteredEventListener(this));
        // The set starts empty, and the listener forwards only names it contains.
        this.allowedEvents = new HashSet();
    }
}
