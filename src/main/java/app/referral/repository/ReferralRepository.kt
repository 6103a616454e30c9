/*
 * Groups the referral API holder with the login and onboarding local data sources, which the
 * referral resources read directly.
 */
package app.referral.repository

import app.login3.LoginLocalDataSource
import app.referral.ReferralApiHolder
import onboard.data.OnboardLocalDataSource

class ReferralRepository (
    val referralRemoteDataSource: ReferralApiHolder,
    val loginLocalDataSource: LoginLocalDataSource,
    val onboardLocalDataSource: OnboardLocalDataSource
)
