/*
 * Delivers one LocationAvailability value to a listener in a ListenerHolder.
 * LocationResultCallbackTransport creates one of these per availability update, and the listener
 * must be a LocationCallback or the cast throws.
 */
package app.location;

import apiinternal.ListenerHolder;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationCallback) obj).onLocationAvailability(this.availability);
    }

    @Override
    public final void onNotifyCompleted() {
    }
}
