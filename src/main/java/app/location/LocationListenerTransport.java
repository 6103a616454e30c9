/*
 * Bridges location-changed callbacks from the service to a LocationListener in a ListenerHolder.
 * LocationUpdatesManager keeps one instance per listener key in listenerMap.
 */
package app.location;

import android.location.Location;

import apiinternal.ListenerHolder;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.zzbc;

public final class LocationListenerTransport extends zzbc {
    public final ListenerHolder<LocationListener> listenerHolder;

    public LocationListenerTransport(ListenerHolder<LocationListener> listenerHolder2) {
        this.listenerHolder = listenerHolder2;
    }

    /**
     * synchronized makes concurrent deliveries on one transport enter dispatch one at a time.
     */
    @Override
    public final synchronized void zzd(Location location) {
        this.listenerHolder.dispatch(new LocationChangeNotifier(location));
    }
}
