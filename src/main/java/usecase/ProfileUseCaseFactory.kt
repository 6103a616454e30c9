/*
 * The user's local sources for the headless profile actions (see app.categorygrid.ProfileSettingsModule):
 * the profile's own, the login state and the onboarding state.
 */
package usecase

import app.login3.LoginLocalDataSource
import app.offer.deps.OfferDependencies
import app.user.local.UserLocalDataSources
import javax.inject.Provider
import onboard.data.OnboardLocalDataSource

object ProfileUseCaseFactory {
    @JvmStatic
    fun create(
        profile: Provider<OfferDependencies>,
        login: Provider<LoginLocalDataSource>,
        onboard: Provider<OnboardLocalDataSource>,
    ) = Provider { UserLocalDataSources(profile.get(), login.get(), onboard.get()) }
}
