/*
 * The onboarding preferences the onboarding controller reads (see onboarddi.OnBoardModule).
 */
package preferences

import javax.inject.Provider
import onboard.data.UserPreferences
import onboarddi.OnBoardModule

class PreferencesFactory(
    val module: OnBoardModule,
    private val preferences: Provider<UserPreferences>,
    private val index: Int,
) : Provider<Any> {
    /**
     * Only index 3 yields a value, whatever the preferences provider returns, typed as Any so
     * callers cast it; any other index throws an AssertionError carrying the index.
     */
    override fun get(): Any = when (index) {
        3 -> preferences.get()
        else -> throw AssertionError(index)
    }
}
