/*
 * Holds one OnboardLocalDataSource and exposes it read-only to whoever receives this holder.
 */
package onboarding2

import onboard.data.OnboardLocalDataSource

class OnboardingDataSourceHolder(
    val onboardingLocalDataSource: OnboardLocalDataSource,
)
