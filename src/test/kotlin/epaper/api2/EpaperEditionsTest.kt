/*
 * Starts the server and the app before each test and builds EpaperRepository and
 * EpaperEditionService from the app's Retrofit. It then calls their API interfaces directly. It
 * checks the edition codes returned for two days and an edition's pages, whose image URLs and
 * subscription status come from the server. It also checks a page image download through
 * Retrofit's own call factory and a 404 for an edition the server does not have on that day.
 */
package epaper.api2

import androidx.test.core.app.ApplicationProvider
import com.valbeto.DBApplication
import epaper.api.EpaperEditionApi
import epaper.api.EpaperEditionService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import server.ApiServer

/** The e-paper editions list and an edition's pages, through the app's Retrofit against the stand-in server */
@RunWith(RobolectricTestRunner::class)
class EpaperEditionsTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private lateinit var editions: EpaperRepository
    private lateinit var edition: EpaperEditionService

    @Before
    fun start() {
        // The server starts before app.onCreate(), and onCreate runs before any Retrofit instance
        // is taken from the core component.
        server.startForApp()
        app.onCreate()
        // One Retrofit instance serves both APIs, so they share its base URL and client.
        val retrofit = app.getCoreComponent().provideRetrofit()
        editions = EpaperRepository(retrofit.create(EpaperApi::class.java))
        edition = EpaperEditionService(retrofit.create(EpaperEditionApi::class.java))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theEditionsListHoldsTheEditionsOfTheDayWithThumbnailsOnTheServer() = runBlocking {
        // Goes straight to the API interface, so only the server response and the JSON mapping are
        // tested here.
        val friday = editions.epaperApi.getEditions("2026-12-18")
        assertEquals(listOf(101, 102), friday.list.map { it.epaperCode })
        assertEquals("18 Dec 2026", friday.list[0].displayDate)
        // Thumbnails are absolute URLs on the server's baseUrl, so they load from the same server.
        assertEquals("${server.baseUrl}images/epaper-red.png", friday.list[0].thumbUrl)
        // The second day returns one more edition code than the first.
        assertEquals(listOf(101, 102, 103), editions.epaperApi.getEditions("2026-12-19").list.map { it.epaperCode })
    }

    @Test
    fun anEditionOpensOnItsPagesWithTheStoredSubscriptionAndAPageImageDownloads() = runBlocking {
        // The third argument is passed as the string "false", not as a Boolean.
        val response = edition.epaperEditionApi.fetchEdition(101, "2026-12-18", "false")
        assertEquals(listOf("1", "2", "3"), response.editionList.map { it.page })
        assertEquals("${server.baseUrl}images/epaper-green.png", response.editionList[1].imgHigh)
        assertEquals("INACTIVE", response.subscriptionStatus!!.subsData.subscriptionStatus)
        // Uses the call factory behind Retrofit, so the image request goes through the same client
        // as the API calls.
        val image = app.getCoreComponent().provideRetrofit().callFactory()
            .newCall(okhttp3.Request.Builder().url(response.editionList[0].imgHigh).build()).execute()
        // use closes the response after the header is read.
        assertEquals("image/png", image.use { it.header("Content-Type") })
    }

    @Test
    fun aWeekendEditionIsNotFoundOnAWeekday() = runBlocking {
        // runCatching captures the exception; if none is thrown or it is some other type, the cast
        // below fails the test.
        val error = runCatching { edition.epaperEditionApi.fetchEdition(103, "2026-12-18", "false") }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
    }
}
