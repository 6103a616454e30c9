/*
 * The stored login state for the headless profile actions (see app.categorygrid.ProfileSettingsModule).
 */
package locale

import app.login3.LoginLocalDataSource
import app.login3.LoginSharedPreferences
import dagger.internal.DoubleCheck
import javax.inject.Provider

object LocaleRepositoryFactory {
    @JvmStatic
    fun create(preferences: Provider<LoginSharedPreferences>) = Provider { LoginLocalDataSource(DoubleCheck.lazy(preferences)) }
}
