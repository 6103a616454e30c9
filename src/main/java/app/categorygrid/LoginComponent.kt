/*
 * The login screens' graph: the view models of the phone-number, OTP and country-code screens and
 * what they stand on, built from the core component, the database component and the login screen
 * info the screen hands in (loginModule). It lays out the same graph as app.deeplink5.AppComponent,
 * with plain constructors: the login data repository over the login, country-code and credentials
 * stores and the login API, and the login, OTP, profile and msisdn use cases on the IO dispatcher.
 */
package app.categorygrid

import android.content.Context
import app.date.DisplayDateFormatter
import app.deeplink5.UserProfileDeepLinkHandler
import app.device.DeviceInfoDataSource
import app.di.service.SubscriptionTracker
import app.di4.AppComponent
import app.di4.ProviderHolder
import app.di4.ViewModelFactory
import app.factories.LoginDataRepository
import app.factories.UserProfileDataSources
import app.login.domain.AdvertisingIdUseCase
import app.login.domain.AndroidIdUseCase
import app.login.domain.DefaultCountryDataUseCase
import app.login.domain.DeviceInfoUseCase
import app.login.domain.GetCountryCodeListUseCase
import app.login.domain.GetCountryDataByCodeUseCase
import app.login.domain.GetUserProfileUseCase
import app.login.domain.LoginUserUseCase
import app.login.domain.SaveMsisdnUseCase
import app.login.domain.VerifyOtpUseCase
import app.login2.LoginViewModel
import app.download.di.UserProfileViewModel
import app.login.domain.UpdateProfileUseCase
import app.upload.UploadApi
import app.upload.UploadClient
import app.upload2.UploadRepository
import upload.UploadImageFileUseCase
import app.login3.LoginLocalDataSource
import app.net.StringEncoder
import app.startup.StartupDependencies
import app.ui.dialogs.OtpVerificationViewModel
import app.userconfig.ConfigLocalDataSource
import androidx.lifecycle.ViewModel
import countrycode.login.CountryCodeViewModel
import dagger.Lazy
import errors.ErrorMessageProvider2
import javax.inject.Provider
import login.remote.LoginApi
import login.remote.LoginRemoteDataSource
import network.ApiClient
import subscription.SubscriptionCommonLocalDataSource

/**
 * All fields below are built once when the component is constructed, so the login API, stores and
 * repository are shared by every view model it makes. The view models themselves are built only
 * when their providers are called.
 */
class LoginComponent(
    loginModule: UserProfileDeepLinkHandler,
    private val coreComponent: AppComponent,
    dispatchers: ProviderHolder,
    private val databaseComponent: app.database.AppComponent,
) {
    private val context: Context = loginModule.context
    /**
     * The one IO dispatcher for every use case this component builds.
     */
    private val io = dispatchers.getIoScope()
    /**
     * Each get runs coreComponent.getAnalytics() again, since this lambda keeps no value. The
     * login local store and StartupDependencies share this one Lazy.
     */
    private val loginPreferences = Lazy { coreComponent.getAnalytics() }
    /**
     * The LoginApi is created from the core Retrofit once, here. This remote source serves both
     * the repository and every profile data-source set.
     */
    private val remoteDataSource = LoginRemoteDataSource(coreComponent.getRetrofit().create(LoginApi::class.java))
    private val loginLocalDataSource = LoginLocalDataSource(loginPreferences)
    private val repository = LoginDataRepository(
        loginLocalDataSource,
        StartupDependencies(loginPreferences, coreComponent.getGateway(), coreComponent.getFeatureFlags(), databaseComponent.getPreferenceStore()),
        coreComponent.authTokenStore(),
        remoteDataSource,
    )
    /**
     * One instance backs the advertising-id, Android-id and device-info use cases of every
     * LoginUserUseCase.
     */
    private val deviceInfo = DeviceInfoDataSource(context, coreComponent.getAnalytics())
    /**
     * The one telemetry client handed to all four view models.
     */
    private val telemetry = ApiClient(loginModule.profileRepository)

    /**
     * A function, not a field, so the login and OTP view models each get their own use case over
     * the shared repository and device info.
     */
    private fun loginUserUseCase() = LoginUserUseCase(
        repository,
        AdvertisingIdUseCase(deviceInfo, io),
        AndroidIdUseCase(deviceInfo, io),
        DeviceInfoUseCase(deviceInfo, io),
        StringEncoder(),
        io,
    )

    /**
     * Each call makes a new set. The profile view model calls it twice, so its update and get use
     * cases hold separate objects over the same login store and remote source.
     */
    private fun userProfileDataSources() = UserProfileDataSources(
        loginLocalDataSource,
        ConfigLocalDataSource(coreComponent.configPreferences()),
        SubscriptionCommonLocalDataSource(
            databaseComponent.subscriptionStatusDao(),
            databaseComponent.subscriptionConfigDao(),
            coreComponent.getSubscriptionIntroPrefs(),
        ),
        remoteDataSource,
    )

    /**
     * Keyed by view-model class. Each provider call builds a new view model with its own use
     * cases, over the shared fields above.
     */
    private val creators: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        LoginViewModel::class.java to Provider {
            LoginViewModel(
                loginUserUseCase(),
                DefaultCountryDataUseCase(repository, io),
                coreComponent.phoneNumberHolder(),
                telemetry,
                GetCountryDataByCodeUseCase(repository, coreComponent.phoneNumberHolder(), io),
            )
        },
        CountryCodeViewModel::class.java to Provider {
            CountryCodeViewModel(GetCountryCodeListUseCase(repository, io), telemetry)
        },
        OtpVerificationViewModel::class.java to Provider {
            OtpVerificationViewModel(
                loginUserUseCase(),
                VerifyOtpUseCase(repository, StringEncoder(), io),
                GetUserProfileUseCase(userProfileDataSources(), SubscriptionTracker(loginModule.profileRepository.screenInfo), io),
                SaveMsisdnUseCase(repository, io),
                telemetry,
                DisplayDateFormatter(io),
            )
        },
        UserProfileViewModel::class.java to Provider {
            UserProfileViewModel(
                UpdateProfileUseCase(userProfileDataSources(), io),
                GetUserProfileUseCase(userProfileDataSources(), SubscriptionTracker(loginModule.profileRepository.screenInfo), io),
                DisplayDateFormatter(io),
                UploadImageFileUseCase(UploadRepository(UploadClient(coreComponent.getRetrofit().create(UploadApi::class.java))), io),
                telemetry,
                context,
            )
        },
    )

    /**
     * Each get wraps the same creators map in a new ViewModelFactory.
     */
    val viewModelFactoryProvider: Provider<ViewModelFactory> = Provider { ViewModelFactory(creators) }

    /**
     * A getter, so each read builds a new ErrorMessageProvider2 over the login context.
     */
    val exceptionMessageHelper: ErrorMessageProvider2 get() = ErrorMessageProvider2(context)
}
