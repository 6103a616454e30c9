/*
 * Opens the local-news city-selection router by deep link inside a bare FragmentActivity that
 * hosts the app's nav graph. route adds a plain caller destination as the graph's start and
 * navigates to the link. It then idles the main looper until the router has popped itself back to
 * the caller and returns the links of the activities started meanwhile, in start order. Each test
 * first sets the city table, cleared or holding one chosen city, and then checks which links were
 * opened.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavInflater
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.bhaskar.divyamarathi.R
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.database.TestDatabases
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The local-news router, opened by its deep link as the local tab's link opens it */
@RunWith(RobolectricTestRunner::class)
class LocalCitySelectionNavigationFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * The city DAO from the test databases decides whether a city counts as chosen when the router
     * runs.
     */
    private val cities = TestDatabases.module().cityDataDao()

    @Before
    fun start() {
        server.startForApp()
        LocationScreens.device()
        app.onCreate()
        // Sets up WorkManager's test mode for the app, so code that enqueues work during the test
        // can do so under Robolectric.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    /** Opens the router from a caller's screen of the app's nav graph; the links it opened, once it has left the back stack */
    private fun route(): List<String> {
        // The theme is set on the built activity before setup runs its lifecycle, so views
        // inflated afterwards use AppTheme.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController is ready on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val graph = NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_graph)
        // A plain Fragment destination with the CALLER id is added and made the start. The router
        // then sits on top of it and, once it leaves, the current destination falls back to
        // CALLER.
        graph.addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = CALLER
            setClassName(Fragment::class.java.name)
        })
        graph.setStartDestination(CALLER)
        nav.graph = graph
        // The deep link carries the source and category query parameters that the assertions
        // expect to see forwarded in the opened links.
        nav.navigate(Uri.parse("dbapp://localnews/cityselection/12022/?source=Feed%20Section&catDisplayName=Local&catEngName=Local%20News"))
        val opened = mutableListOf<Intent>()
        val end = System.currentTimeMillis() + 20_000
        // Runs the main looper in 20 ms steps for up to 20 seconds, until the router has left and
        // the caller is current again; the assert below fails if it never did.
        while (nav.currentDestination?.id != CALLER && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(CALLER, nav.currentDestination?.id)
        // The shadow hands back the last one started first.
        while (true) opened.add(0, shadowOf(activity).nextStartedActivity ?: break)
        // Every started intent must carry a data URI; a missing one fails the test at the not-null
        // assertion.
        return opened.map { it.dataString!! }
    }

    private companion object {
        const val CALLER = 0x7f7f0001
    }

    @Test
    fun withNoCityChosenItOpensTheLocalNewsThenCitySelection() {
        // Clearing the selection leaves no chosen city, so the router opens the local news and
        // then city selection.
        runBlocking { cities.clearCitySelection() }
        val links = route()
        assertEquals(2, links.size)
        // The query parameters are forwarded in their original order, with position=-2 appended to
        // the local-news link.
        assertEquals("dbapp://newsfeed/localnews/12022/?source=Feed%20Section&catDisplayName=Local&catEngName=Local%20News&position=-2", links[0])
        assertEquals(true, links[1].startsWith("dbapp://location/cityselection/?source=Feed%20Section"))
    }

    @Test
    fun withACityChosenItOpensOnlyTheLocalNews() {
        // One city entity is inserted before routing, so the router finds a chosen city and skips
        // city selection.
        runBlocking { cities.insertCityList(listOf(CityDataEntity(7, "Pune", "Pune", 0, true, true, 5, null))) }
        val links = route()
        assertEquals(1, links.size)
        assertEquals(true, links[0].startsWith("dbapp://newsfeed/localnews/12022/"))
    }
}
