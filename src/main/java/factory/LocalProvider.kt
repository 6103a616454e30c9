/*
 * The onboarding store's provider that app.di.ProviderFactory.createWithLocalProvider hands to its
 * type 4 (UserLocalDataSources): the store over the onboarding preferences, on the given dispatcher.
 */
package factory

import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences
import remotesource.RemoteServiceFactory

class LocalProvider(preferences: Provider<UserPreferences>, dispatcher: Provider<CoroutineDispatcher>) :
    Provider<OnboardLocalDataSource> by RemoteServiceFactory(preferences, dispatcher)
