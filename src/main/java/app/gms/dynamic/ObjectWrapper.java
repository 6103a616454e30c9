/*
 * Binder interface for passing an opaque object between processes, identified by a fixed
 * descriptor string. Stub.asInterface returns the local ObjectWrapper when the binder lives in
 * this process; otherwise it wraps the binder in ObjectWrapperProxy, which uses the same
 * descriptor.
 */
package app.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import oo.BinderStub;

public interface ObjectWrapper extends IInterface {
    abstract class Stub extends BinderStub implements ObjectWrapper {
        @SuppressWarnings("unused")
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @NonNull
        public static ObjectWrapper asInterface(@NonNull IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queriedInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // queryLocalInterface returns the object itself only for a binder from this process.
            if (queriedInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queriedInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
