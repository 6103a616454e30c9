/*
 * Exposes the device id saved under key_device_id, with "-100" as its default.
 */
package app.installation

import android.content.Context
import preferences.BasePreferences

class DevicePreferences(context: Context) : BasePreferences<DeviceIdKey>(context, 11) {
    val oldDeviceId by stringPref(DeviceIdKey.KEY_DEVICE_ID, "-100")
}
