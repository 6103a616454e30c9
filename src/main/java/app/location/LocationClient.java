/*
 * GmsClient for the location manager service. It supplies the service descriptor, start action,
 * API features, minimum version and an extras bundle, and it turns the bound IBinder into a
 * LocationManagerService. A ServiceAccessor over this client is created along with it and is used
 * to reach the service.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiClient;
import client.ClientSettings;
import client.GmsClient;
import feature.Feature;

import com.google.android.gms.location.zzu;

public class LocationClient extends GmsClient {
    public final String clientName;
    public final ServiceAccessor serviceAccessor = new ServiceAccessor(this);

    public LocationClient(Context context, Looper looper, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener onConnectionFailedListener, String str, ClientSettings clientSettings) {
        super(context, looper, 23, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.clientName = str;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zzu.zzf;
    }

    @Override
    public final Bundle getExtraArgs() {
        Bundle bundle = new Bundle();
        // The only extra sent is the client name given to the constructor, under the key
        // "client_name".
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives null. Otherwise a same-process implementation found under the
        // descriptor is returned directly, and any other binder is wrapped in
        // LocationServiceProxy.
        if (iBinder != null) {
            // This descriptor has to match getServiceDescriptor and the one LocationServiceProxy
            // passes to its superclass, or the local lookup misses.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            if (queryLocalInterface instanceof LocationManagerService) {
                return (LocationManagerService) queryLocalInterface;
            }
            return new LocationServiceProxy(iBinder);
        }
        return null;
    }
}
