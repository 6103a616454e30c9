/*
 * Stand-in for Play services' internal RemoteCall as the app's merged classes implement it:
 * c(client, result) makes one call on the connected client and completes the result holder.
 */
package xn;

import android.os.RemoteException;

public interface p_2<A, R> {
    void c(A client, R result) throws RemoteException;
}
