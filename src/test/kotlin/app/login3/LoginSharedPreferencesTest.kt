/*
 * Checks that LoginSharedPreferences keeps its values across instances. A number written through
 * msisdn is read back through msisdnPref, so the two properties share one stored entry.
 */
package app.login3

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginSharedPreferencesTest {
    @Test
    fun theNumberSavedAtLoginIsTheOneReadBackUnderItsOtherName() {
        val prefs = LoginSharedPreferences(ApplicationProvider.getApplicationContext())
        prefs.msisdn = "9876543210"
        prefs.isLoggedInPref = true
        // A second instance shows the values reached storage and were not only held by the first
        // object.
        val reread = LoginSharedPreferences(ApplicationProvider.getApplicationContext())
        assertEquals("9876543210", reread.msisdnPref)
        assertEquals(true, reread.isLoggedInPref)
    }
}
