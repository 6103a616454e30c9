/*
 * Delivers one LocationResult to a listener. notifyListener casts the listener to LocationCallback
 * and calls onLocationResult, and nothing happens on completion.
 */
package app.location;

import apiinternal.ListenerHolder;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationCallback) obj).onLocationResult(this.result);
    }

    @Override
    public final void onNotifyCompleted() {
    }
}
