/*
 * The notification settings' remote values: label names the autostart guidance file, startTime is the
 * minutes before the first autostart dialog, duration the days between later ones, endTime how many
 * times it may show in all.
 */
package app.notificationsettings.domain

data class RemoteConfig(
    val label: String,
    val startTime: Long,
    val duration: Long,
    val endTime: Long,
)
