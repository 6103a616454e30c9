/*
 * Queued operation that stops the location updates tied to a pending intent. It checks the
 * connection, requires a non-null intent, calls removeLocationUpdatesByIntent on the service, and
 * then completes with Status.f.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import api.Api;
import api.ApiClient;
import client.BaseGmsClient;
import client.Preconditions;

import com.google.android.gms.common.api.Status;

public final class RemovePendingIntentOp extends StatusOp {
    public final PendingIntent pendingIntent;

    public RemovePendingIntentOp(ApiClient apiClient, PendingIntent pendingIntent2) {
        super(apiClient);
        this.pendingIntent = pendingIntent2;
    }

    @Override
    public final void d(Api.AnyClient anyClient) throws RemoteException {
        BaseGmsClient locationClientImpl = (LocationClientImpl) anyClient;
        PendingIntent pendingIntent2 = this.pendingIntent;
        // The connection is checked before the argument, so a disconnected client fails first even
        // when the intent is also null. The service call is transaction 6 in LocationServiceProxy.
        locationClientImpl.checkConnected();
        Preconditions.checkNotNull(pendingIntent2);
        ((LocationManagerService) locationClientImpl.getService()).removeLocationUpdatesByIntent(pendingIntent2);
        setResult(Status.f);
    }
}
