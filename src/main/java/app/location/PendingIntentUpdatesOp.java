/*
 * Queued operation that asks the connected LocationClientImpl for updates at a given interval,
 * delivered to a pending intent, and then completes with Status.f.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import api.Api;
import api.ApiClient;

import com.google.android.gms.common.api.Status;

public final class PendingIntentUpdatesOp extends StatusOp {
    public final long interval;
    public final PendingIntent pendingIntent;

    public PendingIntentUpdatesOp(ApiClient apiClient, long j, PendingIntent pendingIntent2) {
        super(apiClient);
        this.interval = j;
        this.pendingIntent = pendingIntent2;
    }

    /**
     * setResult is reached only when requestUpdatesWithInterval returns normally. A
     * RemoteException leaves the result unset in this method.
     */
    @Override
    public final void d(Api.AnyClient anyClient) throws RemoteException {
        ((LocationClientImpl) anyClient).requestUpdatesWithInterval(this.interval, this.pendingIntent);
        setResult(Status.f);
    }
}
