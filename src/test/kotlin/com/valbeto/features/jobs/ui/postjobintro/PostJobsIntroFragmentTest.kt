package com.valbeto.features.jobs.ui.postjobintro

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The post-jobs intro, opened by its deep link through the app's nav graph */
@RunWith(RobolectricTestRunner::class)
class PostJobsIntroFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = TestDatabases.close()

    @Test
    fun theIntroIsMarkedShownAndItsButtonOpensTheJobsPage() {
        LocationScreens.device()
        app.onCreate()
        val prefs = app.getCoreComponent().appDefaultSharedPreferences()
        assertFalse(prefs.isPostJobIntroScreenShown)
        val page = "https://jobs.newsportal.example/post?city=pune"
        val screens = LocationScreens("dbapp://jobs/post/intro?source=Home&jobWebUrl=${Uri.encode(page)}&isLoggedIn=true")
        assertEquals(R.id.postJobsIntroFragment, screens.nav.currentDestination?.id)
        screens.waitUntil { prefs.isPostJobIntroScreenShown }

        screens.current()!!.requireView().findViewById<android.view.View>(R.id.btn_job_post).performClick()
        screens.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("dbapp://web/full/?url=${Uri.encode(page)}&source=Home", shadowOf(app).nextStartedActivity.dataString!!.substringBefore("&showActionBar"))

        screens.current()!!.requireView().findViewById<android.view.View>(R.id.close_btn).performClick()
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
    }
}
