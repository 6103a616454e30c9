/*
 * The rewards login controller's preference store: the onboarding preferences.
 */
package rewardsstore

import contextmodule.ApplicationContextModule
import javax.inject.Provider
import onboard.data.UserPreferences

class RewardsStoreFactory(
    private val module: ApplicationContextModule,
    private val preferences: Provider<UserPreferences>,
) : Provider<UserPreferences> {
    /**
     * Returns whatever the preferences provider hands out, read afresh on each call, with no
     * wrapping.
     */
    override fun get(): UserPreferences = preferences.get()

    companion object {
        @JvmStatic
        fun create(module: ApplicationContextModule, preferences: Provider<UserPreferences>) = RewardsStoreFactory(module, preferences)
    }
}
