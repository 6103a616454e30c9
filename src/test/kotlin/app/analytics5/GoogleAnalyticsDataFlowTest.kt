/*
 * Checks that the flow GoogleAnalyticsDataFlow builds for the deeplink key emits once the deeplink
 * stored in the analytics preferences file changes, and that the preference object reads the same
 * stored value.
 */
package app.analytics5

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import onboard.data.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.SharedPrefFiles

@RunWith(RobolectricTestRunner::class)
class GoogleAnalyticsDataFlowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun emitsTheStoredDeeplinkWhenItChanges() = runBlocking {
        val preference = GoogleAnalyticsPreference(app)
        val deps = GoogleAnalyticsDependencies(dagger.Lazy { preference }, dagger.Lazy { UserPreferences(app) })
        val flow = GoogleAnalyticsDataFlow(deps, GoogleAnalyticsPreference.PreferenceKey.DEEPLINK, deps).asFlow()
        val file = app.getSharedPreferences(SharedPrefFiles.GoogleAnalyticsPreferences.fileName, 0)
        val writer = launch {
            // Keeps changing the deeplink until the collector's listener is registered and sees it.
            var n = 0
            while (true) {
                file.edit().putString("deeplink", "dbapp://home/${n++}").apply()
                kotlinx.coroutines.delay(50)
            }
        }
        // withTimeout ends the test with a TimeoutCancellationException after five seconds if
        // nothing is emitted, rather than letting it hang.
        val deeplink = withTimeout(5_000) { flow.first() }
        // The writer loops forever, and runBlocking waits for its children, so it must be
        // cancelled before the test can finish.
        writer.cancel()
        assertEquals(true, deeplink?.startsWith("dbapp://home/"))
        assertEquals(file.getString("deeplink", null), preference.deeplink)
    }
}
