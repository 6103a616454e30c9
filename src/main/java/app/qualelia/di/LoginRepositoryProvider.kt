/*
 * Hands the login preferences, which hold the logged-in flag, to SocialCountsUseCases.
 */
package app.qualelia.di

import app.login3.LoginSharedPreferences
import core.CoreComponent
import javax.inject.Provider

class LoginRepositoryProvider(private val component: CoreComponent) : Provider<LoginSharedPreferences> {
    override fun get(): LoginSharedPreferences = component.provideLoginSharedPreference()
}
