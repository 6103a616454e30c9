/*
 * Builds the city-suggestion use case over real local and remote city data sources and reads its
 * first settled result. The Retrofit service comes from the app's core component, and the DAOs
 * come from the test databases. The start method brings up the server and then the app before
 * building the use case. The first test changes the user's stored states and cities on the server
 * between two reads, so the second read sees the follows. The second test stops the server before
 * reading anything.
 */
package com.valbeto.features.newsfeed.feed.domain

import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.network.result.Result
import com.valbeto.DBApplication
import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource
import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityAPIService
import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityRemoteDataSource
import com.valbeto.features.newsfeed.feed.repository.CityRepository
import com.valbeto.libraries.cityselectioncommon.data.repository.CityData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The cities suggested on the local news page with no city chosen, as the tab page's graph joins its parts */
@RunWith(RobolectricTestRunner::class)
class CitySuggestionListUseCaseTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Gives the city DAOs to the local source and is read directly at the end of the first test;
     * stop closes it through TestDatabases.close.
     */
    private val databases = TestDatabases.module()
    private lateinit var useCase: CitySuggestionListUseCase

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        // The service is created from the app's Retrofit only after onCreate, so its calls go to
        // the server started just above.
        val api = app.getCoreComponent().provideRetrofit().create(CityAPIService::class.java)
        useCase = CitySuggestionListUseCase(
            CityRepository(
                CityLocalDataSource(databases.cityDataDao(), databases.citySuggestionDao(), Dispatchers.IO),
                CityRemoteDataSource(api),
            ),
            Dispatchers.IO,
        )
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    /**
     * Collects the use case's flow until the first Success or Error, skipping any other emission.
     * withTimeout throws after 10 seconds if neither arrives, so the test cannot hang.
     */
    private fun suggestions(): Result<List<CityData>> = runBlocking {
        withTimeout(10_000) { useCase(Unit).first { it is Result.Success || it is Result.Error } }
    }

    @Test
    fun citiesNotFollowedAreSuggestedThoseOfTheChosenStatesFirst() {
        // With nothing followed, every city in the data's order
        assertEquals(10, (suggestions() as Result.Success).data.size)
        // The user follows Madhya Pradesh and Indore in it
        val user = server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!
        // The edits go into the server's per-user store, so only calls made after them see the
        // followed state and city.
        user.store["states"] = JsonArray(listOf(JsonPrimitive(2L)))
        user.store["cities"] = JsonArray(listOf(JsonPrimitive(202L)))
        // A second call to the use case goes to the server again and picks up the follows set just
        // above.
        val cities = (suggestions() as Result.Success).data
        // Ten cities minus the followed 202 leave nine ids, and 201 is put ahead of the rest,
        // which keep the data's order.
        assertEquals(listOf(201L, 101L, 102L, 103L, 104L, 105L, 301L, 302L, 401L), cities.map { it.id })
        assertEquals("Bhopal", cities[0].nameEn)
        // The same nine suggestions are also written to the local suggestion table, so its first
        // emission holds nine rows.
        assertEquals(9, runBlocking { databases.citySuggestionDao().observeCitySuggestions().first().size })
    }

    @Test
    fun aFailedCallIsAnError() {
        // With the server down before the first read, the remote call fails and the flow's settled
        // value is an Error.
        server.stop()
        assertTrue(suggestions() is Result.Error)
    }
}
