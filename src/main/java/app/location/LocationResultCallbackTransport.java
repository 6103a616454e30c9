/*
 * Bridges service callbacks to a LocationCallback held in a ListenerHolder. zze wraps availability
 * changes and zzd wraps location results, each in a notifier that the holder dispatches.
 * LocationUpdatesManager keeps one of these per listener key in callbackMap.
 */
package app.location;

import apiinternal.ListenerHolder;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzaz;

public final class LocationResultCallbackTransport extends zzaz {
    public final ListenerHolder<LocationCallback> callbackHolder;

    public LocationResultCallbackTransport(ListenerHolder<LocationCallback> listenerHolder) {
        this.callbackHolder = listenerHolder;
    }

    @Override
    public final void zze(LocationAvailability locationAvailability) {
        this.callbackHolder.dispatch(new LocationAvailabilityNotifier(locationAvailability));
    }

    @Override
    public final void zzd(LocationResult locationResult) {
        this.callbackHolder.dispatch(new LocationResultNotifier(locationResult));
    }
}
