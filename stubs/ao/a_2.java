/*
 * Stand-in for Play services' internal binder proxy base: the remote binder (a) and the interface
 * descriptor (b) that each transaction is written under.
 */
package ao;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    public final IBinder a;
    public final String b;

    public a_2(IBinder remote, String descriptor) {
        this.a = remote;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
