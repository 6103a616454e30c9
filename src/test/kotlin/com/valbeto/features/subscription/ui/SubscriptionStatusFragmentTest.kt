package com.valbeto.features.subscription.ui

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The subscription status screen, opened by its dbapp:// link, fetches the user's status from the stand-in server, stores it and shows it */
@RunWith(RobolectricTestRunner::class)
class SubscriptionStatusFragmentTest {
    private val server = ApiServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theServersStatusIsStoredAndShown() {
        server.startForApp()
        val app = ApplicationProvider.getApplicationContext<DBApplication>()
        app.onCreate()
        LocationScreens.device()
        val dao = DatabaseModule(AppContextModule(app), MigrationHolder(1)).subscriptionStatusDao()
        // A status left from before (set here, as only a test may) gives way to the server's
        runBlocking(Dispatchers.IO) { dao.clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("ACTIVE", "PREMIUM", autopay = false)) }
        val screens = LocationScreens("dbapp://subscription/status?source=Profile")
        val view = screens.current()!!.requireView()
        screens.waitUntil { view.findViewById<View>(R.id.scroll_content).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.error_layout).visibility)
        assertEquals("INACTIVE", runBlocking(Dispatchers.IO) { dao.getStatus() }!!.subscriptionStatus)
    }
}
