/*
 * Binder interface of the location manager service as this client sees it. LocationClient hands
 * out either a same-process implementation or LocationServiceProxy, which marshals each call into
 * a parcel under its own transaction code. Every call can throw RemoteException when the binder
 * transaction fails.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import apiinternal.ResultCallback;
import callback.SleepSegmentCallback;

import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbq;

public interface LocationManagerService extends IInterface {
    void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, RajyaSelectionResult rajyaSelectionResult) throws RemoteException;

    void checkLocationSettings(LocationSettingsRequest locationSettingsRequest, LocationSettingsCallback locationSettingsCallback) throws RemoteException;

    /**
     * removeAllUpdates calls this with a FlushLocationsRequest whose first argument is 2, once for
     * each stored ReservedStub.
     */
    void flushLocations(FlushLocationsRequest flushLocationsRequest) throws RemoteException;

    void flushLocationUpdatesIntent(PendingIntent pendingIntent, ResultCallback resultCallback) throws RemoteException;

    LocationAvailability getLocationAvailability(String str) throws RemoteException;

    /**
     * Takes no arguments. getLastLocationForPackage is the variant that carries a package string.
     */
    @Deprecated
    Location getLastLocation() throws RemoteException;

    /**
     * The string may be null, and the proxy writes it into the parcel unchanged.
     */
    Location getLastLocationForPackage(@Nullable String str) throws RemoteException;

    void registerDeviceOrientation(zzbq orientationRequest, VideoController videoController) throws RemoteException;

    void removeLocationUpdatesByIntent(PendingIntent pendingIntent) throws RemoteException;

    void requestActivityTransitionUpdates(ActivityTransitionRequest activityTransitionRequest, PendingIntent pendingIntent, ResultCallback resultCallback) throws RemoteException;

    void requestLocationUpdatesByTags(String[] strArr, VideoController videoController, String str) throws RemoteException;

    void requestLocationUpdatesPending(PendingIntent pendingIntent, VideoController videoController, String str) throws RemoteException;

    /**
     * Carries add and remove requests alike: LocationUpdatesManager builds them with operation 1
     * to add and operation 2 to remove.
     */
    void requestLocationUpdatesRaw(LocationUpdateRequest locationUpdateRequest) throws RemoteException;

    void requestPendingIntentUpdatesWithCallback(PendingIntent pendingIntent, ResultCallback resultCallback) throws RemoteException;

    void requestSleepSegmentUpdates(PendingIntent pendingIntent, @Nullable SleepSegmentRequest sleepSegmentRequest, SleepSegmentCallback sleepSegmentCallback) throws RemoteException;

    /**
     * The proxy writes the interval, then a literal 1, then the pending intent.
     */
    void setLocationUpdateInterval(long j, PendingIntent pendingIntent) throws RemoteException;

    void setMockLocation(Location location) throws RemoteException;

    /**
     * Sent as an int, 1 or 0.
     */
    void setMockMode(boolean z) throws RemoteException;

    void unregisterLocationCallback(PhotoBindingBase photoBindingBase) throws RemoteException;
}
