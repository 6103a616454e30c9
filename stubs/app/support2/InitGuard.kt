/*
 * Stand-in for the Bugfender SDK's initialisation check and its device key-value store, which R8
 * inlined into the home start-up (BugfenderInitCoroutine). The app never initialises the SDK here,
 * so the check warns and answers false, as the SDK does before its init.
 */
package app.support2

import android.util.Log
import app.guard.KeyValueEntry

object InitGuard {
    val deviceKeyValues = mutableMapOf<String, String>()

    fun warnIfNotInitialized(): Boolean {
        Log.w("Bugfender", "Bugfender is not initialized")
        return false
    }

    fun setDeviceKeyValue(entry: KeyValueEntry) {
        deviceKeyValues[entry.key] = entry.value
    }
}
