/*
 * Builds FetchSubCategoriesStoriesUseCase with its repository over the sub-category story and city
 * DAOs and the app's Retrofit, then reads the first final result its flow emits. The tests check
 * that the grid holds each sub-category's newest story in order, and that a category without
 * sub-categories gives an empty success. They also check that a call with the server stopped gives
 * an error.
 */
package com.valbeto.features.newsfeed.grid.data.domain

import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.network.result.Result
import com.valbeto.DBApplication
import com.valbeto.features.newsfeed.grid.data.local.SubCategoryStoriesLocalDataSource
import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesApiService
import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesRemoteDataSource
import com.valbeto.features.newsfeed.grid.data.repository.SubCatStoriesByCategoryRepository
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The category story grid's stories, as the grid page's graph joins its parts */
@RunWith(RobolectricTestRunner::class)
class FetchSubCategoriesStoriesUseCaseTest {
    /**
     * Started before onCreate in start and stopped after each test.
     */
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val databases = TestDatabases.module()
    private lateinit var useCase: FetchSubCategoriesStoriesUseCase

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        val api = app.getCoreComponent().provideRetrofit().create(SubCategoryStoriesApiService::class.java)
        useCase = FetchSubCategoriesStoriesUseCase(
            Dispatchers.IO,
            SubCatStoriesByCategoryRepository(
                SubCategoryStoriesLocalDataSource(databases.subCatStoryDao()),
                SubCategoryStoriesRemoteDataSource(api),
                CityLocalDataSource(databases.cityDataDao()),
            ),
        )
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    /**
     * Skips any non-final emissions and returns the first Success or Error; withTimeout fails the
     * test after 10 s.
     */
    private fun result(categoryId: String): Result<List<NewsFeedParsedDataModel>> = runBlocking {
        withTimeout(10_000) { useCase(categoryId).first { it is Result.Success || it is Result.Error } }
    }

    @Test
    fun theGridHoldsTheNewestStoryOfEachSubCategory() {
        val stories = (result("1201") as Result.Success).data
        assertEquals(
            listOf("Tigers return to the Tadoba buffer zone", "Ganesh idols take shape in Pen", "Monsoon treks reopen in the Sahyadris"),
            stories.map { it.header.title },
        )
        // Each grid story carries its sub-category's id, in the same order as the titles.
        assertEquals(listOf("120101", "120102", "120103"), stories.map { it.categoryId })
    }

    @Test
    fun aCategoryWithoutSubCategoriesIsEmptyAndAFailedCallIsAnError() {
        // Category 1103 has no sub-categories, which gives an empty success rather than an error.
        assertEquals(emptyList<NewsFeedParsedDataModel>(), (result("1103") as Result.Success).data)
        server.stop()
        // Category 1202 is requested only after the server stops, so nothing for it was fetched
        // before the failing call.
        assertTrue(result("1202") is Result.Error)
    }
}
