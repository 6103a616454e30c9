/*
 * ObjectWrapper that wraps a remote binder under the same descriptor the Stub uses.
 */
package app.gms.dynamic;

import android.os.IBinder;

import oo.BinderProxy;

public final class ObjectWrapperProxy extends BinderProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
