/*
 * Preference key holding the device id, stored as "key_device_id".
 */
package app.installation

import preferences.PreferenceKey

enum class DeviceIdKey(override val key: String) : PreferenceKey {
    KEY_DEVICE_ID("key_device_id")
}
