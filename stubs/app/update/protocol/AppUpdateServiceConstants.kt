/*
 * Stand-in for Play Core's constants of the in-app update service binder: code is the first call's
 * transaction code (IBinder.FIRST_CALL_TRANSACTION).
 */
package app.update.protocol

import android.os.IBinder

object AppUpdateServiceConstants {
    const val code: Int = IBinder.FIRST_CALL_TRANSACTION
}
