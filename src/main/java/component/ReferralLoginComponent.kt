/*
 * The referral login controller's graph (ReferralLoginFlowControllerFragment), written by hand in
 * place of the generated component: the login check, the stored referral link and its validation
 * over the app's API (as the referral validation worker builds it), and the referral telemetry of
 * the screen.
 */
package component

import analytics.rewards.RewardsReferralAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.categories.di.ConfigHolder
import app.di.providers2.ApiSwitchProvider
import app.login3.IsLoggedInUseCase
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.login3.LoginSharedPreferences
import app.providers.ClearReferralValidationDataUseCase
import app.providers.GetReferralValidationDataUseCase
import app.providers.ReferralRewardsValidationUseCase
import app.referral.ReferralApiHolder
import app.referral.ReferralValidationApi
import app.referral.repository.ReferralRepository
import app.referral2.ReferralLoginControllerViewModel
import app.ui.base.ScreenInfo
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences
import providers.HttpClientProvider
import providers.LoginPreferencesProvider
import providers.UserPreferencesProvider
import viewmodelfactory.ViewModelFactoryProvider

/**
 * Builds the view-model factory for ReferralLoginControllerViewModel from the app-wide component
 * and the screen's info. The preference providers and the referral validation API are set up once
 * in init. The one provider registered in the map builds, on each get(), new data sources, a
 * repository and the view model's four collaborators: the stored referral read, the validation use
 * case with its clearing step, the screen's analytics and the login check. Every use case runs on
 * Dispatchers.IO.
 */
class ReferralLoginComponent(
    coreComponent: app.di4.AppComponent,
    screenInfo: ScreenInfo,
) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>

    init {
        // Taken straight from kotlinx.coroutines rather than from a dispatcher module, so all use
        // cases built below share this one dispatcher.
        val io = Dispatchers.IO
        @Suppress("UNCHECKED_CAST")
        val loginPreferences = LoginPreferencesProvider(coreComponent) as Provider<LoginSharedPreferences>
        @Suppress("UNCHECKED_CAST")
        val onboardPreferences = UserPreferencesProvider(coreComponent) as Provider<UserPreferences>
        // DoubleCheck keeps one API instance for the component's life, shared by every view model
        // the map's provider makes. It is cast to ReferralValidationApi only at use, where any
        // other type throws a ClassCastException.
        val validationApi = DoubleCheck.provider(ApiSwitchProvider(ConfigHolder(screenInfo), HttpClientProvider(coreComponent), 3))
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(ReferralLoginControllerViewModel::class.java, Provider<ViewModel> {
            // DoubleCheck.lazy defers the first read of each preference store until a data source
            // needs it. The same onboardLocal feeds the read, the clear and the repository, so all
            // three work on one store.
            val onboardLocal = OnboardLocalDataSource(DoubleCheck.lazy(onboardPreferences), io)
            val loginLocal = LoginLocalDataSource(DoubleCheck.lazy(loginPreferences))
            val repository = ReferralRepository(ReferralApiHolder(validationApi.get() as ReferralValidationApi), loginLocal, onboardLocal)
            ReferralLoginControllerViewModel(
                GetReferralValidationDataUseCase(onboardLocal, io),
                ReferralRewardsValidationUseCase(repository, io, ClearReferralValidationDataUseCase(onboardLocal, io)),
                RewardsReferralAnalytics(screenInfo),
                IsLoggedInUseCase(LoginRepository(loginLocal), io),
            )
        })
        // SingleCheck creates the factory on the first get() and returns the same one afterwards.
        @Suppress("UNCHECKED_CAST")
        viewModelFactoryProvider = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
            as Provider<ViewModelProvider.Factory>
    }
}
