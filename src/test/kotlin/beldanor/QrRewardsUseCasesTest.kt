package beldanor

import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import app.network.result.Result
import beldanor.data.QrInfoApiService
import beldanor.data.QrScanApiService
import beldanor.data.QrScanLocalDataSource
import beldanor.data.QrScanRemoteDataSource
import beldanor.data.QrScanRepository
import cityselection.LocationCommonLocalDatasource
import com.valbeto.DBApplication
import com.valbeto.features.beldanor.domain.QrScanData
import com.valbeto.features.beldanor.domain.QrScanReward
import com.valbeto.libraries.actions.ActionTarget
import com.valbeto.libraries.actions.data.QrResultAction
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The QR reward rules: the intro's steps and title from the server, a scanned code's reward or refusal */
@RunWith(RobolectricTestRunner::class)
class QrRewardsUseCasesTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private lateinit var repository: QrScanRepository

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        val core = app.getCoreComponent()
        val db = DatabaseModule(AppContextModule(app), MigrationHolder(1))
        val retrofit = core.provideRetrofit()
        repository = QrScanRepository(
            QrScanLocalDataSource(db.beldaNorInfoDao(), core.provideIApp(), Provider { core.provideLoginSharedPreference() }, Provider { core.getAnalyticsTracker() }),
            QrScanRemoteDataSource(retrofit.create(QrScanApiService::class.java), retrofit.create(QrInfoApiService::class.java)),
            LocationCommonLocalDatasource(db.cityDataDao(), db.rajyaDataDao(), db.rajyaCityOrderDao()),
        )
    }

    @After
    fun stop() = server.stop()

    private fun scan(code: String) =
        runBlocking { (QrScannerResultUseCase(repository, Dispatchers.IO)(QrScanData(code)).toList().last() as Result.Success).data }

    @Test
    fun aRewardsCodeWinsOnceAndAnyOtherIsRefusedWithTheReason() {
        val reward = QrScanReward(true, "You won a scratch card", "Scratch it in Rewards", "Open Rewards", QrResultAction("dbapp://rewards", ActionTarget.APP_NATIVE))
        assertEquals(reward, scan("https://dbapp.link/qr/PAPER-1218"))
        assertEquals(QrScanReward(false, "Invalid QR code", "You have already scanned this code", "Scan again", QrResultAction()), scan("https://dbapp.link/qr/PAPER-1218"))
        assertEquals("This is not a rewards QR code", scan("https://example.com/menu").subtitle)
    }

    @Test
    fun theIntroStepsComeFromTheServerAndItsTitleIsKept() {
        // the steps are served from the database, which stays open for later changes: the first success is the answer
        val steps = runBlocking { (QrInfoUseCase(repository, Dispatchers.IO)(Unit).first { it is Result.Success } as Result.Success).data }

        assertEquals(listOf("Find the QR code", "Scan it", "Win a reward"), steps.map { it.title })
        assertEquals("Scan and win", runBlocking { (QrInfoTitleUseCase(repository, Dispatchers.IO)(Unit).first { it is Result.Success && it.data.isNotEmpty() } as Result.Success).data })
    }
}
