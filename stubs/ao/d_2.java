/*
 * Stand-in for a Play services client bound to a service: v() gives the bound service interface,
 * or throws DeadObjectException while none is bound.
 */
package ao;

import android.os.DeadObjectException;
import android.os.IInterface;

public class d_2 {
    public IInterface service;

    public IInterface v() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
