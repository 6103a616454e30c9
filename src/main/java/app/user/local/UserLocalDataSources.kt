/*
 * Holds the profile, login and onboarding local data sources together in one object with no logic
 * of its own.
 */
package app.user.local

import app.login3.LoginLocalDataSource
import app.offer.deps.OfferDependencies
import onboard.data.OnboardLocalDataSource

class UserLocalDataSources(
    val profileLocalDataSource: OfferDependencies,
    val loginLocalDataSource: LoginLocalDataSource,
    val onboardLocalDataSource: OnboardLocalDataSource,
)
