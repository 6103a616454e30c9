/*
 * What the older app variant left on the device: its id and first-install day, and the device id
 * it stored. A stored device id means this install upgraded from the old variant.
 */
package app.migration.data

import app.installation.DevicePreferences
import app.installation.FidPreferences
import dagger.Lazy

class OldAppDataSource(
    val oldAppPreferences: Lazy<FidPreferences>,
    val oldAppStore: Lazy<DevicePreferences>,
) {
    fun isUpgradeNeeded(): Boolean = oldAppStore.get().oldDeviceId != "-100"
}
