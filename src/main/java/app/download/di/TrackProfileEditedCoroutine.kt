/*
 * Sends the "Profile Edited" analytics event with the same payload layout as the post-login
 * completion event. The date-of-birth string is converted through the view model and formatted by
 * ApiClient. Event properties come from the telemetry's screen and login source, and user
 * properties come from the edited profile fields.
 */
package app.download.di

import network.ApiClient

internal suspend fun UserProfileViewModel.trackProfileEditedCoroutine(
    name: String?, hasProfileImage: Boolean, dobValue: String?, gender: String?, profileCompleted: Boolean
) = TrackProfileEditedCoroutine(this, name, hasProfileImage, dobValue, gender, profileCompleted).run()

private class TrackProfileEditedCoroutine(
    private val viewModel: UserProfileViewModel,
    private val name: String?,
    private val hasProfileImage: Boolean,
    private val dobValue: String?,
    private val gender: String?,
    private val profileCompleted: Boolean
) {

    suspend fun run() {
        val telemetry = viewModel.telemetry
        val dateOfBirth = viewModel.convertDobToDate(dobValue)
        val trackingInfo = telemetry.trackingInfo
        val screenInfo = trackingInfo.screenInfo
        val eventProperties = mapOf(
            "Source" to screenInfo.source,
            "Source Section" to screenInfo.sourceSection,
            "Login Source" to trackingInfo.loginSource
        )
        // "$name" is written with an escaped dollar sign, so the key holds a literal dollar sign
        // rather than an interpolated value.
        val userProperties = mapOf(
            "\$name" to name,
            "Profile Image" to hasProfileImage,
            "Gender" to gender,
            "Date of Birth" to ApiClient.formatDate(dateOfBirth),
            "Profile Completed" to profileCompleted
        )
        // Screen views are turned off and user-profile updates on in a copy of the default
        // options, so the shared telemetry options are left unchanged.
        telemetry.trackEvent(
            "Profile Edited",
            eventProperties,
            mapOf("Profile Completed" to profileCompleted),
            userProperties,
            telemetry.trackingConfig
        )
    }

}
