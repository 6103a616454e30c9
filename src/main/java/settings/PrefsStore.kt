/*
 * Flags kept for one app session, in memory: whether the device info has been tracked in this
 * session (the profile telemetry sends it once per process).
 */
package settings

class PrefsStore {
    var isDeviceInfoTracked: Boolean = false
}
