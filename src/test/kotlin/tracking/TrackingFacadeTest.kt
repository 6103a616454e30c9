/*
 * Checks how TrackingFacade fans events out to the analytics SDKs under Robolectric. setUpSdks
 * puts real Firebase, CleverTap, Branch and Mixpanel instances into TrackingManager's shared
 * trackingTrigger. It also plants a Timber tree that records the tag and message of each log, so
 * sdksCalledFor can tell from the tags which SDK paths ran for an event. Delivery is then read
 * from each SDK's own store: Mixpanel's SQLite tables, CleverTap's event count and Branch's
 * request queue preferences. These are polled with waitFor until the expected entry shows up or
 * ten seconds pass.
 */
package tracking

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import trackingsetup.TrackingManager
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class TrackingFacadeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each Timber log as a tag and message pair; both the tree and sdksCalledFor lock on this list
     * before touching it.
     */
    private val logged = mutableListOf<Pair<String?, String>>()
    private lateinit var cleverTap: CleverTapAPI

    /** Hands the SDKs to the tracking trigger as the application does at start. */
    @Before
    fun setUpSdks() {
        // Runs the Firebase init provider only when no FirebaseApp exists yet, so later tests
        // reuse the default app and FirebaseAnalytics.getInstance below has one to use.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        }
        val config = CleverTapInstanceConfig.createInstance(app, "TEST-000-000-0000", "test-token")
        cleverTap = CleverTapAPI.instanceWithConfig(app, config)
        // Branch keeps its instance and queue across tests; start it afresh on this test's application.
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        Branch.getAutoInstance(app, "key_test_000000000000000000000000000")
        val trigger = TrackingManager.trackingTrigger
        trigger.mixPanelAPI = MixpanelAPI.getInstance(app, "test-mixpanel-token", false)
        trigger.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        trigger.contextReference = WeakReference(app)
        trigger.engagementApi = cleverTap
        // Removes the tree planted for the previous test instance, so only this instance's list
        // receives this test's logs.
        Timber.uprootAll()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                synchronized(logged) { logged += tag to message }
            }
        })
    }

    /**
     * Matches by message prefix, so a message such as "identify DB-1001" is found by its leading
     * words. It returns the set of tags, not how often each one logged.
     */
    private fun sdksCalledFor(eventName: String) =
        synchronized(logged) { logged.filter { it.second.startsWith(eventName) }.map { it.first }.toSet() }

    /**
     * Reads again every 100 ms until done passes or ten seconds elapse, then returns the last
     * value read without failing; the caller's assertion decides.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        var value = read()
        while (!done(value) && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            value = read()
        }
        return value
    }

    /**
     * Opens Mixpanel's database read-only and parses the data column of every row as JSON. It
     * returns an empty list while the database file does not exist yet. The $set_once test reads
     * the anonymous_people table instead of events.
     */
    private fun mixpanelEvents(table: String = "events"): List<JSONObject> {
        val path = app.getDatabasePath("mixpanel")
        if (!path.exists()) return emptyList()
        SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT data FROM $table", null).use { cursor ->
                val events = mutableListOf<JSONObject>()
                while (cursor.moveToNext()) events += JSONObject(cursor.getString(0))
                return events
            }
        }
    }

    /**
     * Joins every stored queue value into one string, so a plain contains can find an event name
     * anywhere in it.
     */
    private fun branchQueue() = app.getSharedPreferences("BNC_Server_Request_Queue", 0).all.values.joinToString()

    @Test
    fun eventReachesEachSdkItsOptionsEnable() {
        TrackingFacade.trackEvent(
            "Image Story Opened",
            mapOf("Source" to "Home", "Widget ID" to null),
            TrackingOptions(firebase = true, comscore = false, mixpanel = true, branch = true, cleverTap = true),
        )

        assertEquals(
            setOf("Tracking_Firebase", "Tracking_Mixpanel", "Tracking_Branch", "Tracking_CleverTap"),
            sdksCalledFor("Image Story Opened"),
        )
        val tracked = waitFor(::mixpanelEvents) { events -> events.any { it.getString("event") == "Image Story Opened" } }
            .single { it.getString("event") == "Image Story Opened" }.getJSONObject("properties")
        assertEquals("Home", tracked.getString("Source"))
        // A property whose value is null is expected to be left off the event, not sent as null.
        assertFalse(tracked.has("Widget ID"))
        assertEquals(1, waitFor({ cleverTap.getCount("Image Story Opened") }) { it == 1 })
        assertTrue(waitFor(::branchQueue) { it.contains("Image Story Opened") }.contains("Image Story Opened"))
    }

    @Test
    fun sdkThatItsOptionsLeaveOutGetsNothing() {
        // Default TrackingOptions are expected to enable only Firebase and Mixpanel, as the
        // assertion below checks.
        TrackingFacade.trackEvent("Tech Log", mapOf("Tech Event Name" to "test"), TrackingOptions())

        assertEquals(setOf("Tracking_Firebase", "Tracking_Mixpanel"), sdksCalledFor("Tech Log"))
        waitFor(::mixpanelEvents) { events -> events.any { it.getString("event") == "Tech Log" } }
        // Waits for Mixpanel to record the event, then gives any CleverTap or Branch write extra
        // time to land before checking it is absent. -1 is the count the test expects for an event
        // CleverTap never recorded.
        Thread.sleep(500)
        assertEquals(-1, cleverTap.getCount("Tech Log"))
        assertFalse(branchQueue().contains("Tech Log"))
    }

    @Test
    fun userIdSetAfterLoginNamesTheUser() {
        TrackingFacade.setUserId("DB-1001")

        assertEquals("DB-1001", TrackingManager.trackingTrigger.mixPanelAPI.distinctId)
        assertEquals(setOf("Tracking_Firebase", "Tracking_Mixpanel"), sdksCalledFor("identify DB-1001"))
    }

    @Test
    fun oncePeoplePropertiesAreSetOnceOnTheProfileNotSentWithTheEvent() {
        TrackingFacade.trackEvent(
            "Video Played", mapOf("Source" to "Video Tab"), mapOf("Video Viewed" to 1),
            mapOf("Last Video Viewed" to "2024-05-02T10:00:00"), mapOf("First Video Viewed" to "2024-05-02T10:00:00"),
            TrackingOptions(),
        )

        val tracked = waitFor(::mixpanelEvents) { events -> events.any { it.getString("event") == "Video Played" } }
            .single { it.getString("event") == "Video Played" }.getJSONObject("properties")
        assertFalse(tracked.has("First Video Viewed"))
        // The dollar sign is escaped so that Kotlin reads $set_once as text and not as a string
        // template.
        val once = waitFor({ mixpanelEvents("anonymous_people").filter { it.has("\$set_once") } }) { it.isNotEmpty() }
        assertEquals("2024-05-02T10:00:00", once.single().getJSONObject("\$set_once").getString("First Video Viewed"))
    }

    @Test
    fun webEventRegistersItsSuperPropertiesBeforeItIsTracked() {
        // The second JSON string is expected to be registered as Mixpanel super properties before
        // the event goes out, so Plan shows up both in superProperties and on the tracked event.
        TrackingFacade.trackWithFlags(
            "Offer Page Viewed", """{"Page":"Offers"}""", """{"Plan":"Gold"}""", "", "", null,
            TrackingOptions(firebase = false, mixpanel = true), false,
        )

        assertEquals(setOf("Tracking_Mixpanel"), sdksCalledFor("Offer Page Viewed"))
        assertEquals("Gold", TrackingManager.trackingTrigger.mixPanelAPI.superProperties.getString("Plan"))
        val tracked = waitFor(::mixpanelEvents) { events -> events.any { it.getString("event") == "Offer Page Viewed" } }
            .single { it.getString("event") == "Offer Page Viewed" }.getJSONObject("properties")
        assertEquals("Offers", tracked.getString("Page"))
        assertEquals("Gold", tracked.getString("Plan"))
    }
}
