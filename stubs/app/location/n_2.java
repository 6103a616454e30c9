/*
 * Stand-in for the Play services location service interface, with the two calls that the app's
 * merged remote calls make: K0 stops updates sent to a pending intent, b0 flushes pending
 * locations, each answering through the given callback.
 */
package app.location;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface n_2 extends IInterface {
    void K0(PendingIntent pendingIntent, xn.q_2 callback) throws RemoteException;

    void b0(to.l_2 callback) throws RemoteException;
}
