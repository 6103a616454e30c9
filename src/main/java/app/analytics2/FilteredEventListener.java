/*
 * Forwards analytics events whose names are in the forwarder's allowed set. Each name is
 * translated through Helpers.mapName and dispatched as a one-entry Bundle with code 2.
 */
package app.analytics2;

import android.os.Bundle;

import com.bumptech.glide.manager.g_2;

import java.util.HashSet;

import common.Helpers;
import dispatch.Dispatcher;
import measurement.AnalyticsManager;

public final class FilteredEventListener implements AnalyticsManager.EventListener {
    public final FilteredEventForwarder owner;

    public FilteredEventListener(FilteredEventForwarder filteredeventforwarder) {
        owner = filteredeventforwarder;
    }

    @Override
    public final void onEvent(long timestampInMillis, Bundle params, String origin, String name) {
        if (!owner.allowedEvents.contains(name)) {
            return;
        }
        Bundle eventData = new Bundle();
        HashSet<String> blacklist = BookmarkDelegate.items;
        // Names without a mapping are sent unchanged.
        String nameForBg = Helpers.mapName(name, g_2.L, g_2.J);
        if (nameForBg == null) {
            nameForBg = name;
        }
        // The cast below holds because the forwarder's constructor only stores a Dispatcher.
        eventData.putString("events", nameForBg);
        ((Dispatcher) owner.callback).dispatch(2, eventData);
    }
}
