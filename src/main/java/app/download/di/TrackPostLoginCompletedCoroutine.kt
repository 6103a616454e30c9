/*
 * Sends the analytics event for completing the post-login flow. The date-of-birth string is first
 * converted to a Date through the view model and then formatted by ApiClient. Event properties
 * come from the telemetry's screen source, source section and login source. User properties come
 * from the profile fields passed into the constructor.
 */
package app.download.di

import network.ApiClient

class TrackPostLoginCompletedCoroutine(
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
        val userProperties = mapOf(
            "\$name" to name,
            "Profile Image" to hasProfileImage,
            "Gender" to gender,
            "Date of Birth" to ApiClient.formatDate(dateOfBirth),
            "Profile Completed" to profileCompleted
        )
        // Uses a copy of the telemetry's default options with screen views off and user-profile
        // updates on. The profile-completed flag is sent both in its own map and as a user
        // property.
        telemetry.trackEvent(
            "Post Login Flow: Completed",
            eventProperties,
            mapOf("Profile Completed" to profileCompleted),
            userProperties,
            telemetry.trackingConfig
        )
    }

}
