/*
 * Forwards every analytics event that has an origin other than crash and a name outside
 * BookmarkDelegate.items. Name, timestamp and params are packed into a Bundle and dispatched with
 * code 3.
 */
package app.analytics2;

import android.os.Bundle;

import java.util.HashSet;

import dispatch.Dispatcher;
import measurement.AnalyticsManager;

public final class CustomEventListener implements AnalyticsManager.EventListener {
    public final CustomEventForwarder owner;

    public CustomEventListener(CustomEventForwarder customeventforwarder) {
        owner = customeventforwarder;
    }

    @Override
    public final void onEvent(long timestampInMillis, Bundle params, String origin, String name) {
        // The null check comes first, so equals never runs on a null origin.
        if (origin == null || origin.equals("crash")) {
            return;
        }

        HashSet<String> set = BookmarkDelegate.items;
        if (set.contains(name)) {
            return;
        }

        // Params are nested as a sub-Bundle under the params key.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", timestampInMillis);
        bundle.putBundle("params", params);
        ((Dispatcher) owner.callback).dispatch(3, bundle);
    }
}
