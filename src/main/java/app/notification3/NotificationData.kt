/*
 * Holds mutable sound, vibration and count settings for notifications. Because the full
 * constructor is private, every instance built from outside this class starts with isDNDExist set
 * to false. That field can still be changed afterwards through its var.
 */
package app.notification3

data class NotificationData private constructor(
    var soundEnable: Boolean,
    var vibrateEnable: Boolean,
    var isDNDExist: Boolean,
    var localDBCount: Int,
    var notificationTrayCount: Int,
    var shareImage: Int,
) {
    constructor(
        soundEnable: Boolean,
        vibrateEnable: Boolean,
        localDBCount: Int,
        notificationTrayCount: Int,
        shareImage: Int,
    ) : this(
        soundEnable,
        vibrateEnable,
        false,
        localDBCount,
        notificationTrayCount,
        shareImage,
    )
}
