/*
 * Builds the horoscope repository from a Room database and a Retrofit API on a local server and
 * runs the observe use case. Checks the server's signs and heading, and checks that the same list
 * was saved to the database.
 */
package horoscope

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.lanvivik.DbRalmeto
import app.lorsano.RalmetoRepository
import app.horoscope.RalmetoRepository as RalmetoLocalSide
import app.network.result.Result
import app.ralmeto.RalmetoSettingsPref
import com.valbeto.DBApplication
import com.valbeto.features.ralmeto.data.datasource.local.database.RalmetoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralmeto.RalmetoApi
import ralmeto.RalmetoDataSource
import server.ApiServer
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class ObserveRashifalUseCaseTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Destructive migration means a schema change drops the database instead of failing; stop()
     * closes it.
     */
    private val database = Room.databaseBuilder(app, RalmetoDatabase::class.java, "ralmeto-db").fallbackToDestructiveMigration().build()

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    @Test
    fun theRashiTabShowsTheServersSignsUnderItsHeading() {
        server.startForApp()
        app.onCreate()
        val api = app.getCoreComponent().provideRetrofit().create(RalmetoApi::class.java)
        val repository = RalmetoRepository(
            RalmetoLocalSide(database.ralmetoDao(), Provider { RalmetoSettingsPref(app) }),
            RalmetoDataSource(api),
        )
        val useCase = ObserveRashifalUseCase(repository, Dispatchers.IO)

        // The flow can emit other results before the data; first{} skips ahead to the first
        // Success, and the 10 second timeout stops a flow that never succeeds.
        val list: DbRalmeto = runBlocking { withTimeout(10_000) { (useCase(Unit).first { it is Result.Success } as Result.Success).data } }

        assertEquals("आजचे राशीभविष्य", list.pageHead)
        assertEquals(12, list.data.size)
        assertEquals("Aries", list.data.first().engName)
        // The DAO's stored rows must equal the list the use case returned, which shows the result
        // was saved.
        assertEquals(list.data, runBlocking { database.ralmetoDao().getAll().first() })
    }
}
