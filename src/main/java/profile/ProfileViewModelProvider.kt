/*
 * The profile tab's view model provider, which the tab's screen registers under its view model class:
 * it builds ProfileViewModel2 through ProfileScreenFactory over the user's local sources, the login,
 * bookmark-count, rewards-banner and subscription stores, the profile telemetry and share helper,
 * and the app's web page URLs.
 */
package profile

import android.content.Context
import androidx.lifecycle.ViewModel
import app.bookmark.repository.BookmarkCountRepository
import app.bookmark.status.FetchBookmarkCountOffsetUseCase
import app.bookmark.status.FetchBookmarkCountUseCase
import app.bookmark.status.FetchBookmarkReadStatusUseCase
import app.component.AppComponent
import app.database.AppContextModule
import app.database.DatabaseModule
import app.factory2.HomeFlowUseCase
import app.factory2.ProviderFactory
import app.feedback2.FeedbackHelper
import app.login3.IsLoggedInUseCase
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.offer.deps.OfferDependencies
import app.profile.domain.GetIsNewInviteFlowApplicable
import app.profile.domain.GetMobileDataUseCase
import app.profile.domain.GetSessionTokenUseCase
import app.profile.domain.GetUserDataUseCase
import app.profile.domain.IsCountryEligibleUseCase
import app.profile.domain.IsFeatureEnabledUseCase
import app.profile.domain.ResetPostJobEnabledUseCase
import app.profile.telemetry.ProfileTelemetry
import app.ui.base.ScreenInfo
import app.user.local.UserLocalDataSources
import component.SubscriptionScreenGraph
import consentstore.ConsentStoreFactory
import deviceinfo.DeviceInfoDataSource
import elmera.ElmeRaHelper
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import migration.MigrationHolder
import onboard.data.OnboardLocalDataSource
import profile.ui.ProfileScreenFactory
import rewards.RewardsBannerApi
import rewards.RewardsBannerRepository
import rewards.repository.RewardsBannerContext
import rewards.repository.RewardsBannerLocalDatasource
import rewards2.RewardsBannerFlowUseCase
import webpages.WebPageUrlProvider

/**
 * The whole object graph is built once, in init, when the provider is constructed; get() only asks
 * the resulting factory, so each repeated get() reuses the same sources, repositories and database
 * module.
 */
class ProfileViewModelProvider(context: Context, screenInfo: ScreenInfo, appComponent: AppComponent) : Provider<ViewModel> {
    private val factory: ProfileScreenFactory

    init {
        // The application context is taken so that the long-lived sources built below do not hold
        // the context that was passed in.
        val app = context.applicationContext
        // Every source and use case in this graph runs on the IO dispatcher.
        val io = Dispatchers.IO
        // One database module backs the bookmark counts, the rewards banner's local source and the
        // subscription graph.
        val database = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val deviceInfo = DeviceInfoDataSource(app, io)
        // The onboarding and login preferences are passed as lambdas, so the app component is
        // asked for them when the sources need them, not here. This single onboarding source is
        // shared by the user sources and the banner context.
        val onboard = OnboardLocalDataSource({ appComponent.provideOnboardSharedPreference() }, io)
        // The same login source backs the user sources and, each through its own new
        // LoginRepository, the logged-in and home-flow use cases.
        val login = LoginLocalDataSource { appComponent.provideLoginSharedPreference() }
        val sources = UserLocalDataSources(
            OfferDependencies(appComponent.provideAuthUidProvider(), appComponent.provideIApp(), { FeedbackHelper(app) },
                { appComponent.postJobFlags() }, deviceInfo),
            login,
            onboard,
        )
        val bookmarkCounts = BookmarkCountRepository(
            BookmarkCountRepository.LocalDataSource(BookmarkCountRepository.StringKeyValueStore(database.keyValueDao())),
        )
        // The same banner context is shared by the rewards-banner flow and the new-invite check.
        val banners = RewardsBannerContext(
            RewardsBannerRepository(appComponent.provideRetrofit().create(RewardsBannerApi::class.java)),
            RewardsBannerLocalDatasource(database.rewardsBannerDao(), appComponent.authTokenStore(), appComponent.getAnalyticsTracker()),
            onboard,
        )
        val subscriptions = SubscriptionScreenGraph(app, appComponent, database)
        // The application must implement WebPageUrlProvider, or this cast throws a
        // ClassCastException while the provider is being constructed.
        val urls = app as WebPageUrlProvider
        // The arguments are positional. Each Provider lambda builds a new use case on every call
        // but captures the shared objects above, so all of those use cases read the same sources,
        // banners and bookmark store.
        factory = ProfileScreenFactory(
            Provider { IsLoggedInUseCase(LoginRepository(login), io) },
            Provider { GetUserDataUseCase(sources, io) },
            Provider { GetMobileDataUseCase(sources, io) },
            Provider { GetSessionTokenUseCase(sources, io) },
            Provider { sources },
            Provider { ProfileTelemetry(screenInfo, appComponent.prefsStore()) },
            Provider { ElmeRaHelper(app, appComponent.provideIApp()) },
            Provider { RewardsBannerFlowUseCase(banners, appComponent.provideIApp(), io) },
            Provider { deviceInfo },
            Provider { GetIsNewInviteFlowApplicable(banners, appComponent.provideIApp(), io) },
            Provider { FetchBookmarkCountUseCase(bookmarkCounts, io) },
            Provider { FetchBookmarkReadStatusUseCase(bookmarkCounts, io) },
            Provider { FetchBookmarkCountOffsetUseCase(bookmarkCounts, io) },
            Provider { HomeFlowUseCase(LoginRepository(login), io) },
            Provider { IsFeatureEnabledUseCase(sources, io) },
            Provider { ResetPostJobEnabledUseCase(sources, io) },
            ConsentStoreFactory(Provider { app }, 0, screenInfo.current),
            Provider { IsCountryEligibleUseCase(sources, io) },
            Provider { urls.termsAndConditionsUrl() },
            Provider { urls.publisherDetailsUrl() },
            Provider { urls.grievancesUrl() },
            ProviderFactory(Provider { subscriptions.commonRepository() }, Provider { io }, 25),
            ProviderFactory(Provider { sources }, Provider { io }, 14),
        )
    }

    /**
     * The factory's result is cast to ViewModel, and anything else fails here with a
     * ClassCastException.
     */
    override fun get(): ViewModel = factory.get() as ViewModel
}
