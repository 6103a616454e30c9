/*
 * Gives LocationUpdatesManager the bound service of a LocationClient, cast to
 * LocationManagerService. getService can throw DeadObjectException.
 */
package app.location;

import android.os.DeadObjectException;

public final class ServiceAccessor {
    public final LocationClient client;

    public ServiceAccessor(LocationClient locationClient) {
        this.client = locationClient;
    }

    public final LocationManagerService getService() throws DeadObjectException {
        return (LocationManagerService) this.client.getService();
    }
}
