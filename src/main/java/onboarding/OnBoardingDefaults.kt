/*
 * The onboarding defaults that the common module provides to the tracking set-up.
 */
package onboarding

enum class OnBoardingDefaults {
    Default,
}
