/*
 * The rewards QR screens' graph, as QrInfoFragment builds it by hand: the QR repository over the
 * app database, the API and the stored rewards settings, the intro's list and title use cases and the
 * scanner's scan and banner-refresh use cases, the screen's telemetry, and QrInfoViewModel and
 * QrScannerViewModel registered under their classes (as app.dependencies.VideoFeedComponent maps them).
 */
package dependencies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics6.ScreenAnalyticsTracker
import app.component.AppComponent
import app.context3.AppContextHolder
import app.database.DatabaseModule
import app.dependencies.DependencyHolder
import app.injection2.QrInfoViewModel
import app.injection2.QrScannerViewModel
import app.rewards2.RewardsBannerLogger
import beldanor.QrInfoTitleUseCase
import beldanor.QrInfoUseCase
import beldanor.QrScannerResultUseCase
import beldanor.data.QrInfoApiService
import beldanor.data.QrScanApiService
import beldanor.data.QrScanLocalDataSource
import beldanor.data.QrScanRemoteDataSource
import beldanor.data.QrScanRepository
import cityselection.LocationCommonLocalDatasource
import coroutines.CoroutinesModule
import dagger.Lazy
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import onboard.data.OnboardLocalDataSource
import rewards.RewardsBannerApi
import rewards.RewardsBannerRepository
import rewards.repository.RewardsBannerContext
import rewards.repository.RewardsBannerLocalDatasource
import rewards2.RewardsBannerRefreshUseCase
import viewmodelfactory.ViewModelFactoryProvider

/**
 * Wires the rewards QR screens' objects while it is constructed: the screen info, IO dispatcher
 * and Retrofit are read once, one lazily built repository is shared, and two view-model providers
 * go into a map keyed by view-model class behind a single cached factory. Every view model gets
 * the same screen info and repository, but each provider call builds a new view model.
 */
class DaggerVideoFeedComponent(
    dependencyHolder: DependencyHolder,
    @Suppress("UNUSED_PARAMETER") contextHolder: AppContextHolder,
    appComponent: AppComponent,
    coroutinesModule: CoroutinesModule,
    db: DatabaseModule,
) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>
    /**
     * Returns the provider itself, not the factory, so callers still call get.
     */
    val viewModelFactory get() = viewModelFactoryProvider

    init {
        val screenInfo = dependencyHolder.dependency
        val io = coroutinesModule.providesIoDispatcher()
        val retrofit = appComponent.provideRetrofit()
        // SingleCheck builds the repository on the first get and returns that same instance
        // afterwards, so both view models share one QrScanRepository; it stays unbuilt if neither
        // view model is ever made.
        val repository = SingleCheck.provider(Provider {
            QrScanRepository(
                QrScanLocalDataSource(db.beldaNorInfoDao(), appComponent.provideIApp(), Provider { appComponent.provideLoginSharedPreference() }, Provider { appComponent.getAnalyticsTracker() }),
                QrScanRemoteDataSource(retrofit.create(QrScanApiService::class.java), retrofit.create(QrInfoApiService::class.java)),
                LocationCommonLocalDatasource(db.cityDataDao(), db.rajyaDataDao(), db.rajyaCityOrderDao()),
            )
        })
        // A plain Provider with no caching: each get builds a new QrInfoViewModel, with both use
        // cases over the shared repository.
        val qrInfo = Provider<ViewModel> {
            QrInfoViewModel(screenInfo, QrInfoUseCase(repository.get(), io), QrInfoTitleUseCase(repository.get(), io), ScreenAnalyticsTracker(screenInfo))
        }
        val qrScanner = Provider<ViewModel> {
            // Built inside the provider, so each QrScannerViewModel gets its own banner context,
            // API instance and local sources.
            val banners = RewardsBannerContext(
                RewardsBannerRepository(retrofit.create(RewardsBannerApi::class.java)),
                RewardsBannerLocalDatasource(db.rewardsBannerDao(), appComponent.authTokenStore(), appComponent.getAnalyticsTracker()),
                OnboardLocalDataSource(Lazy { appComponent.onBoardingSharedPreferences() }, io),
            )
            QrScannerViewModel(screenInfo, QrScannerResultUseCase(repository.get(), io), RewardsBannerRefreshUseCase(banners, io), ScreenAnalyticsTracker(screenInfo), RewardsBannerLogger())
        }
        // The builder's size of 2 matches the two entries put below.
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
        viewModelProviders.put(QrScannerViewModel::class.java, qrScanner)
        viewModelProviders.put(QrInfoViewModel::class.java, qrInfo)
        // SingleCheck caches the factory, so every get of viewModelFactoryProvider returns the
        // same factory over this one map.
        @Suppress("UNCHECKED_CAST")
        viewModelFactoryProvider = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
            as Provider<ViewModelProvider.Factory>
    }
}
