/*
 * Tests the shared-preferences base classes. Typed properties persist and read back from a new
 * instance, classes mapped to the same file number see each other's keys, and listeners hear the
 * changed key only while registered. The listener test waits for registration first, because
 * addListener completes on the preferences' own scope.
 */
package preferences

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.installation.DevicePreferences
import app.installation.FidPreferences
import app.settings4.SettingsPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasePreferencesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun storesEachTypedValueAndReadsItBackFromTheFile() {
        val prefs = AppPreferences(app)
        assertNull(prefs.userName)
        // An unset threshold reads its default of 168 hours.
        assertEquals(168L, prefs.http11ResetThresholdInHours)
        prefs.userName = "Asha"
        prefs.contactPermissionCustomDialogVisibleCount = 2
        prefs.latestTimeUpdateCancelled = 99L
        prefs.isPostJobIntroScreenShown = true
        prefs.genericCardsItemsForOneTimeOnly = setOf("a", "b")

        val reread = AppPreferences(app)
        assertEquals("Asha", reread.userName)
        assertEquals(2, reread.contactPermissionCustomDialogVisibleCount)
        assertEquals(99L, reread.latestTimeUpdateCancelled)
        assertEquals(true, reread.isPostJobIntroScreenShown)
        assertEquals(setOf("a", "b"), reread.genericCardsItemsForOneTimeOnly)
        // Another preferences class keeps its values in a file of its own.
        assertNull(AuthPreferences(app).uid)
        // Setting null clears the key, so a new instance reads null again rather than the old
        // name.
        reread.userName = null
        assertNull(AppPreferences(app).userName)
    }

    @Test
    fun classesGivenTheSameFileNumberShareOneFile() {
        // The raw keys are written straight into file 11. FidPreferences and DevicePreferences
        // each read one of them, showing both classes use that file.
        app.getSharedPreferences(SharedPrefFiles.of(11).fileName, 0).edit().putString("t_dbId", "42").putString("key_device_id", "d-1").apply()
        assertEquals("42", FidPreferences(app).dbId)
        assertEquals("d-1", DevicePreferences(app).oldDeviceId)
    }

    @Test
    fun tellsItsListenersWhichKeyChangedUntilTheyAreRemoved() = runBlocking {
        val prefs = SettingsPreferences(app)
        // Unlimited capacity means trySend from the callback never fails or blocks, whichever
        // thread delivers it.
        val changed = Channel<String?>(Channel.UNLIMITED)
        val listener = object : BasePreferences.SharedPrefListener {
            override fun onSharedPrefChanged(key: String?) {
                changed.trySend(key)
            }
        }
        prefs.addListener(listener)
        // Registration runs on the preferences' own scope; a change made before it lands is not heard.
        withTimeout(5_000) { while (listener !in prefs.listeners) delay(10) }
        prefs.citySelectionLimit = 5
        assertEquals("city_selection_limit", withTimeout(5_000) { changed.receive() })
        prefs.removeListener(listener)
        prefs.gpsLocation = "Bhopal"
        // Gives any late callback time to arrive before checking that none came after removal.
        Thread.sleep(200)
        assertFalse(changed.tryReceive().isSuccess)
        // A new instance reads 5, showing the value was written to the file and not only held in
        // memory.
        assertEquals(5, SettingsPreferences(app).citySelectionLimit)
    }
}
