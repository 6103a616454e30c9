/*
 * Delivers one Location to a LocationListener. notifyListener casts the listener and calls
 * onLocationChanged, and there is nothing to do on completion.
 */
package app.location;

import android.location.Location;

import apiinternal.ListenerHolder;

import com.google.android.gms.location.LocationListener;

public final class LocationChangeNotifier implements ListenerHolder.Notifier {
    public final Location location;

    public LocationChangeNotifier(Location location2) {
        this.location = location2;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationListener) obj).onLocationChanged(this.location);
    }

    @Override
    public final void onNotifyCompleted() {
    }
}
