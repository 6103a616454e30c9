/*
 * Stand-in for Play Core's binder-to-interface converter of the in-app update service (the AIDL
 * Stub.asInterface pattern), which R8 merged into app.core.NotificationHelper.
 */
package app.update.protocol

import android.os.IBinder

interface BinderInterfaceFactory {
    fun asInterface(service: IBinder?): Any?
}
