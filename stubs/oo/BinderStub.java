/*
 * Stand-in for Play services' internal binder stub base: a Binder registered under an interface
 * descriptor that answers for itself.
 */
package oo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
