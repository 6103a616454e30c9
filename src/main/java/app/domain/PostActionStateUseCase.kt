/*
 * The common module of the app and tracking components (the application imports it as
 * common.CommonModule): it provides the onboarding defaults.
 */
package app.domain

import onboarding.OnBoardingDefaults

class PostActionStateUseCase {
    companion object {
        @JvmStatic
        fun provideDefaults(defaults: OnBoardingDefaults): OnBoardingDefaults = defaults
    }
}
