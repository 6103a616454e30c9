/*
 * Builds tracking parameters for an in-app update prompt. Each prompt type is mapped to a title
 * and a screen position. The instance carries a mutable prompt category and fixed tracking options
 * for comScore and Firebase.
 */
package app.analytics3

import tracking.TrackingOptions

/**
 * Analytics data for app update prompts.
 */
class AppUpdatePromptAnalytics {
    var promptCategory: String? = null

    val logConfig = TrackingOptions(
        comscore = true,
        firebase = true,
        mixpanel = false
    )

    companion object {
        /**
         * Builds the analytics params for an app update prompt.
         *
         * @param promptType The app update prompt type (SOFT or HARD)
         * @return Map containing the prompt analytics parameters
         */
        fun buildPromptParams(promptType: AppUpdatePromptType): Map<String, String> {
            // Source, prompt type and category are constant, and only title and position vary. For
            // example, HARD gives "App Update Hard" at "Full-Screen", and SOFT gives "App Update
            // Soft" at "Middle".
            return mapOf(
                "Source" to "App Launch",
                "Prompt Type" to "Google IAU",
                "Prompt Title" to when (promptType) {
                    // Both when expressions have no else branch, so adding a value to
                    // AppUpdatePromptType breaks compilation until both are extended.
                    AppUpdatePromptType.SOFT -> "App Update Soft"
                    AppUpdatePromptType.HARD -> "App Update Hard"
                },
                "Prompt Category" to "App Update Prompt",
                "Prompt Position" to when (promptType) {
                    AppUpdatePromptType.SOFT -> "Middle"
                    AppUpdatePromptType.HARD -> "Full-Screen"
                }
            )
        }
    }
}
