/*
 * Builds a QrScanRepository by hand and runs the QR intro use cases against it. The repository is
 * made from the app's core component, a fresh DatabaseModule and a Retrofit client from that
 * component. start brings the ApiServer up before app.onCreate, the same order DBApplicationTest
 * uses when it checks that this Retrofit's base URL is server.baseUrl. Each use case returns a
 * flow of Result values, and the test reads the first Success that matches.
 */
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
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The QR intro's steps and title, from the server through the database and the rewards preferences */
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
        // A DatabaseModule built directly over the application context. Its beldaNorInfoDao and
        // its city, rajya and city-order DAOs feed the local data sources below.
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

    @Test
    fun theIntroStepsComeFromTheServerAndItsTitleIsKept() {
        // the steps are served from the database, which stays open for later changes: the first success is the answer
        val steps = runBlocking { (QrInfoUseCase(repository, Dispatchers.IO)(Unit).first { it is Result.Success } as Result.Success).data }

        assertEquals(listOf("Find the QR code", "Scan it", "Win a reward"), steps.map { it.title })
        // The predicate skips any Success whose title is empty and returns the first non-empty
        // one.
        assertEquals("Scan and win", runBlocking { (QrInfoTitleUseCase(repository, Dispatchers.IO)(Unit).first { it is Result.Success && it.data.isNotEmpty() } as Result.Success).data })
    }
}
