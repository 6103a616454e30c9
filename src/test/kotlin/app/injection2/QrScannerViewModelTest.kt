package app.injection2

import androidx.test.core.app.ApplicationProvider
import app.analytics6.ScreenAnalyticsTracker
import app.database.AppContextModule
import app.database.DatabaseModule
import app.network.result.Result
import app.rewards2.RewardsBannerLogger
import app.ui.base.ScreenInfo
import beldanor.QrScannerResultUseCase
import beldanor.data.QrInfoApiService
import beldanor.data.QrScanApiService
import beldanor.data.QrScanLocalDataSource
import beldanor.data.QrScanRemoteDataSource
import beldanor.data.QrScanRepository
import cityselection.LocationCommonLocalDatasource
import com.valbeto.DBApplication
import com.valbeto.features.beldanor.domain.QrScanReward
import com.valbeto.libraries.actions.ActionTarget
import com.valbeto.libraries.actions.data.QrResultAction
import dagger.Lazy
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import onboard.data.OnboardLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.RewardsBannerApi
import rewards.RewardsBannerRepository
import rewards.repository.RewardsBannerContext
import rewards.repository.RewardsBannerLocalDatasource
import rewards2.RewardsBannerRefreshUseCase
import server.ApiServer

/** A scanned code, as the camera hands it to the scanner's view model, sent to the server and its answer shown */
@RunWith(RobolectricTestRunner::class)
class QrScannerViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    /** The view model as the scanner's factory (variant 0) builds it */
    private fun viewModel(): QrScannerViewModel {
        val core = app.getCoreComponent()
        val db = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val retrofit = core.provideRetrofit()
        val repository = QrScanRepository(
            QrScanLocalDataSource(db.beldaNorInfoDao(), core.provideIApp(), Provider { core.provideLoginSharedPreference() }, Provider { core.getAnalyticsTracker() }),
            QrScanRemoteDataSource(retrofit.create(QrScanApiService::class.java), retrofit.create(QrInfoApiService::class.java)),
            LocationCommonLocalDatasource(db.cityDataDao(), db.rajyaDataDao(), db.rajyaCityOrderDao()),
        )
        val banners = RewardsBannerContext(
            RewardsBannerRepository(retrofit.create(RewardsBannerApi::class.java)),
            RewardsBannerLocalDatasource(db.rewardsBannerDao(), core.getCacheStore(), core.getAnalyticsTracker()),
            OnboardLocalDataSource(Lazy { core.onBoardingSharedPreferences() }, Dispatchers.IO),
        )
        val screenInfo = ScreenInfo("QR Intro Screen", "QR Scan Screen", null)
        return ViewModelFactory(
            InstanceFactory.create(screenInfo),
            Provider { QrScannerResultUseCase(repository, Dispatchers.IO) },
            InstanceFactory.create(RewardsBannerRefreshUseCase(banners, Dispatchers.IO)),
            InstanceFactory.create(ScreenAnalyticsTracker(screenInfo)),
            Provider { RewardsBannerLogger() },
            0,
        ).get() as QrScannerViewModel
    }

    private fun QrScannerViewModel.scan(code: String): Result<QrScanReward> {
        runBlocking { OnScanSuccessJob(this@scan, code).run() }
        return scanResultsLive.value!!.peekContent()
    }

    @Test
    fun aScannedRewardsCodeShowsItsRewardAndAnInvalidOneTheServersRefusal() {
        server.startForApp()
        app.onCreate()
        val viewModel = viewModel()

        val won = viewModel.scan("https://dbapp.link/qr/PAPER-1218") as Result.Success
        assertEquals(QrScanReward(true, "You won a scratch card", "Scratch it in Rewards", "Open Rewards", QrResultAction("dbapp://rewards", ActionTarget.APP_NATIVE)), won.data)

        val again = viewModel.scan("https://dbapp.link/qr/PAPER-1218") as Result.Success
        assertEquals(QrScanReward(false, "Invalid QR code", "You have already scanned this code", "Scan again", QrResultAction()), again.data)
        assertEquals("This is not a rewards QR code", (viewModel.scan("https://example.com/menu") as Result.Success).data.subtitle)
    }
}
