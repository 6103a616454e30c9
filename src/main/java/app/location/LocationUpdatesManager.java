/*
 * Tracks the transports registered for location updates, keyed by ListenerHolder key, so repeated
 * requests for one listener reuse the same transport object. Requests go to the service as a
 * LocationUpdateRequest with operation 1. removeAllUpdates walks each map and sends operation 2
 * for listener and callback transports, or a FlushLocationsRequest with 2 for stored ReservedStub
 * values, then clears that map. Each map is guarded by synchronizing on the map itself. The three
 * maps are handled one after another and are never locked together.
 */
package app.location;

import android.content.Context;
import android.os.RemoteException;

import apiinternal.ListenerHolder;

import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Iterator;

public final class LocationUpdatesManager {
    /**
     * Maps a listener key to its LocationResultCallbackTransport; filled by
     * requestLocationUpdatesWithCallback.
     */
    public final HashMap callbackMap = new HashMap();
    public boolean closed = false;
    public final Context context;
    /**
     * Maps a listener key to its LocationListenerTransport; filled by requestLocationUpdates.
     */
    public final HashMap listenerMap = new HashMap();
    /**
     * Values are read back as ReservedStub. No method here adds to this map.
     */
    public final HashMap pendingIntentMap = new HashMap();
    public final ServiceAccessor serviceAccessor;

    public LocationUpdatesManager(Context context2, ServiceAccessor serviceAccessor2) {
        this.context = context2;
        this.serviceAccessor = serviceAccessor2;
    }

    public final void removeAllUpdates() throws RemoteException {
        synchronized (this.listenerMap) {
            Iterator it = this.listenerMap.values().iterator();
            while (it.hasNext()) {
                LocationListenerTransport locationListenerTransport = (LocationListenerTransport) it.next();
                if (locationListenerTransport != null) {
                    // Operation 2 with the transport in the third slot, the same slot used when it
                    // was added.
                    this.serviceAccessor.getService().requestLocationUpdatesRaw(new LocationUpdateRequest(2, null, locationListenerTransport, null, null, null));
                }
            }
            // If a service call throws, the exception leaves the block before clear, so this map
            // and the ones after it keep their entries.
            this.listenerMap.clear();
        }
        synchronized (this.callbackMap) {
            Iterator it2 = this.callbackMap.values().iterator();
            while (it2.hasNext()) {
                LocationResultCallbackTransport locationResultCallbackTransport = (LocationResultCallbackTransport) it2.next();
                if (locationResultCallbackTransport != null) {
                    this.serviceAccessor.getService().requestLocationUpdatesRaw(new LocationUpdateRequest(2, null, null, null, locationResultCallbackTransport, null));
                }
            }
            this.callbackMap.clear();
        }
        synchronized (this.pendingIntentMap) {
            Iterator it3 = this.pendingIntentMap.values().iterator();
            while (it3.hasNext()) {
                ReservedStub reservedStub = (ReservedStub) it3.next();
                if (reservedStub != null) {
                    this.serviceAccessor.getService().flushLocations(new FlushLocationsRequest(2, null, reservedStub, null));
                }
            }
            this.pendingIntentMap.clear();
        }
    }

    public final void requestLocationUpdates(LocationRequest locationRequest, ListenerHolder listenerHolder, RequestCallback requestCallback) throws RemoteException {
        LocationListenerTransport locationListenerTransport;
        // Throws before any map is touched when the client is not connected.
        this.serviceAccessor.client.checkConnected();
        ListenerHolder.ListenerKey key = listenerHolder.key;
        // A holder without a key registers nothing and sends no request.
        if (key == null) {
            locationListenerTransport = null;
        } else {
            synchronized (this.listenerMap) {
                LocationListenerTransport locationListenerTransport2 = (LocationListenerTransport) this.listenerMap.get(key);
                // Reuses the transport for an existing key, so the service receives the same
                // object for the same listener. The put only re-stores it in that case.
                if (locationListenerTransport2 == null) {
                    locationListenerTransport2 = new LocationListenerTransport(listenerHolder);
                }
                this.listenerMap.put(key, locationListenerTransport2);
                locationListenerTransport = locationListenerTransport2;
            }
        }
        if (locationListenerTransport != null) {
            // LoaderConfig.fromRequest converts the LocationRequest, and requestCallback goes in
            // the last slot.
            this.serviceAccessor.getService().requestLocationUpdatesRaw(new LocationUpdateRequest(1, LoaderConfig.fromRequest(locationRequest), locationListenerTransport, null, null, requestCallback));
        }
    }

    public final void requestLocationUpdatesWithCallback(LoaderConfig loaderConfig, ListenerHolder listenerHolder, PhotoBindingBase photoBindingBase) throws RemoteException {
        LocationResultCallbackTransport locationResultCallbackTransport;
        this.serviceAccessor.client.checkConnected();
        ListenerHolder.ListenerKey key = listenerHolder.key;
        if (key == null) {
            locationResultCallbackTransport = null;
        } else {
            synchronized (this.callbackMap) {
                LocationResultCallbackTransport locationResultCallbackTransport2 = (LocationResultCallbackTransport) this.callbackMap.get(key);
                if (locationResultCallbackTransport2 == null) {
                    locationResultCallbackTransport2 = new LocationResultCallbackTransport(listenerHolder);
                }
                this.callbackMap.put(key, locationResultCallbackTransport2);
                locationResultCallbackTransport = locationResultCallbackTransport2;
            }
        }
        if (locationResultCallbackTransport != null) {
            // The result transport goes in the fifth slot, whereas listener transports go in the
            // third.
            this.serviceAccessor.getService().requestLocationUpdatesRaw(new LocationUpdateRequest(1, loaderConfig, null, null, locationResultCallbackTransport, photoBindingBase));
        }
    }
}
