/*
 * Client-side binder proxy for the location manager service. Each method writes its arguments into
 * a parcel from obtainParcel in a fixed order and sends it under a numeric transaction code.
 * Methods that return a value go through transactAndReadException, read one parcelable from the
 * reply with the matching CREATOR, and then recycle the reply. The other methods call transact and
 * read nothing back. Parcels are read sequentially, so the argument order inside each parcel has
 * to stay exactly as written for that code.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import apiinternal.ResultCallback;
import callback.SleepSegmentCallback;

import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbq;

public final class LocationServiceProxy extends FtueState implements LocationManagerService {
    public LocationServiceProxy(IBinder iBinder) {
        // The descriptor passed up is the same string LocationClient uses in getServiceDescriptor
        // and queryLocalInterface.
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        // Transaction 7 writes no arguments of its own, and the location comes back in the reply
        // parcel.
        Parcel transactAndReadException = transactAndReadException(obtainParcel(), 7);
        Location location = ParcelHelper.readParcelable(transactAndReadException, Location.CREATOR);
        // The reply is recycled only after the location has been read out of it.
        transactAndReadException.recycle();
        return location;
    }

    @Override
    public final LocationAvailability getLocationAvailability(String str) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The string is the only argument for transaction 34.
        obtainParcel.writeString(str);
        Parcel transactAndReadException = transactAndReadException(obtainParcel, 34);
        LocationAvailability locationAvailability = ParcelHelper.readParcelable(transactAndReadException, LocationAvailability.CREATOR);
        transactAndReadException.recycle();
        return locationAvailability;
    }

    @Override
    public final void requestPendingIntentUpdatesWithCallback(PendingIntent pendingIntent, ResultCallback resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The pending intent is written first and the callback second, under transaction 73.
        ParcelHelper.writeParcelable(obtainParcel, pendingIntent);
        ParcelHelper.writeStrongInterface(obtainParcel, resultCallback);
        transact(obtainParcel, 73);
    }

    @Override
    public final void registerDeviceOrientation(zzbq orientationRequest, VideoController videoController) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The request is written first and the VideoController second, under transaction 74.
        ParcelHelper.writeParcelable(obtainParcel, orientationRequest);
        ParcelHelper.writeStrongInterface(obtainParcel, videoController);
        transact(obtainParcel, 74);
    }

    @Override
    public final void setMockMode(boolean z) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.marker;
        // The boolean is sent as an int: 1 for true, 0 for false.
        obtainParcel.writeInt(z ? 1 : 0);
        transact(obtainParcel, 12);
    }

    @Override
    public final void setMockLocation(Location location) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, location);
        transact(obtainParcel, 13);
    }

    @Override
    public final void requestLocationUpdatesPending(PendingIntent pendingIntent, VideoController videoController, String str) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The order is pending intent, listener, then string, under transaction 2.
        ParcelHelper.writeParcelable(obtainParcel, pendingIntent);
        ParcelHelper.writeStrongInterface(obtainParcel, videoController);
        obtainParcel.writeString(str);
        transact(obtainParcel, 2);
    }

    @Override
    public final void requestLocationUpdatesByTags(String[] strArr, VideoController videoController, String str) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Same shape as transaction 2, but a string array takes the place of the pending intent.
        obtainParcel.writeStringArray(strArr);
        ParcelHelper.writeStrongInterface(obtainParcel, videoController);
        obtainParcel.writeString(str);
        transact(obtainParcel, 3);
    }

    @Override
    public final void requestActivityTransitionUpdates(ActivityTransitionRequest activityTransitionRequest, PendingIntent pendingIntent, ResultCallback resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The order is request, pending intent, then callback, under transaction 72.
        ParcelHelper.writeParcelable(obtainParcel, activityTransitionRequest);
        ParcelHelper.writeParcelable(obtainParcel, pendingIntent);
        ParcelHelper.writeStrongInterface(obtainParcel, resultCallback);
        transact(obtainParcel, 72);
    }

    @Override
    public final Location getLastLocationForPackage(String str) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        // Same reply handling as getLastLocation, but transaction 80 carries the package string as
        // its argument.
        Parcel transactAndReadException = transactAndReadException(obtainParcel, 80);
        Location location = ParcelHelper.readParcelable(transactAndReadException, Location.CREATOR);
        transactAndReadException.recycle();
        return location;
    }

    @Override
    public final void removeLocationUpdatesByIntent(PendingIntent pendingIntent) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Only the pending intent is sent, under transaction 6. RemovePendingIntentOp reaches the
        // service through this method.
        ParcelHelper.writeParcelable(obtainParcel, pendingIntent);
        transact(obtainParcel, 6);
    }

    @Override
    public final void requestLocationUpdatesRaw(LocationUpdateRequest locationUpdateRequest) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The whole request, including its operation code and transports, travels as one
        // parcelable under transaction 59. LocationUpdatesManager uses this method both to add and
        // to remove updates.
        ParcelHelper.writeParcelable(obtainParcel, locationUpdateRequest);
        transact(obtainParcel, 59);
    }

    @Override
    public final void setLocationUpdateInterval(long j, PendingIntent pendingIntent) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        int i = ParcelHelper.marker;
        // A literal 1 is written between the interval and the pending intent as part of
        // transaction 5's argument layout.
        obtainParcel.writeInt(1);
        ParcelHelper.writeParcelable(obtainParcel, pendingIntent);
        transact(obtainParcel, 5);
    }

    @Override
    public final void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, RajyaSelectionResult rajyaSelectionResult) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, geofencingRequest);
        ParcelHelper.writeParcelable(obtainParcel, pendingIntent);
        // The order is request, pending intent, then result callback, under transaction 57.
        ParcelHelper.writeStrongInterface(obtainParcel, rajyaSelectionResult);
        transact(obtainParcel, 57);
    }

    @Override
    public final void unregisterLocationCallback(PhotoBindingBase photoBindingBase) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Only the callback object is written for transaction 67.
        ParcelHelper.writeStrongInterface(obtainParcel, photoBindingBase);
        transact(obtainParcel, 67);
    }

    @Override
    public final void flushLocationUpdatesIntent(PendingIntent pendingIntent, ResultCallback resultCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, pendingIntent);
        // The pending intent is written before the callback, under transaction 69.
        ParcelHelper.writeStrongInterface(obtainParcel, resultCallback);
        transact(obtainParcel, 69);
    }

    @Override
    public final void flushLocations(FlushLocationsRequest flushLocationsRequest) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, flushLocationsRequest);
        // Transaction 75. removeAllUpdates sends a FlushLocationsRequest through here for each
        // stored ReservedStub.
        transact(obtainParcel, 75);
    }

    @Override
    public final void checkLocationSettings(LocationSettingsRequest locationSettingsRequest, LocationSettingsCallback locationSettingsCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, locationSettingsRequest);
        ParcelHelper.writeStrongInterface(obtainParcel, locationSettingsCallback);
        // A null string is always sent as the third argument, because callers of this method
        // cannot supply one.
        obtainParcel.writeString(null);
        transact(obtainParcel, 63);
    }

    @Override
    public final void requestSleepSegmentUpdates(PendingIntent pendingIntent, SleepSegmentRequest sleepSegmentRequest, SleepSegmentCallback sleepSegmentCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The order is pending intent, request, then callback, under transaction 79. The interface
        // marks the request as nullable.
        ParcelHelper.writeParcelable(obtainParcel, pendingIntent);
        ParcelHelper.writeParcelable(obtainParcel, sleepSegmentRequest);
        ParcelHelper.writeStrongInterface(obtainParcel, sleepSegmentCallback);
        transact(obtainParcel, 79);
    }
}
