/*
 * Receiving end of the settings-callbacks binder interface. dispatchTransact handles code 1 by
 * reading a LocationSettingsResult and handing it to the callback's resultSource.
 */
package app.location;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class LocationSettingsCallbacksStub extends BinderStub {
    public LocationSettingsCallbacksStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel) throws RemoteException {
        // Any other code is reported as unhandled by returning false.
        if (i != 1) {
            return false;
        }
        LocationSettingsResult locationSettingsResult = ParcelHelper.readParcelable(parcel, LocationSettingsResult.CREATOR);
        // The cast assumes every concrete subclass is a LocationSettingsCallback. resultSource is
        // set to null once the result has been delivered.
        LocationSettingsCallback locationSettingsCallback = (LocationSettingsCallback) this;
        locationSettingsCallback.resultSource.setResult(locationSettingsResult);
        locationSettingsCallback.resultSource = null;
        return true;
    }
}
