/*
 * Runs the home start-up use cases against the app's shared preferences. The first test reads the
 * session count through OnboardLocalUseCase, raises it twice with UpdateSessionCountUseCase and
 * expects it to be two higher. The second test collects LoginStateChangeObservationUseCase on its
 * own IO scope. It expects exactly one value for the initial login state and one for the change.
 */
package app.factory2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.login3.LoginSharedPreferences
import app.network.result.Result
import com.valbeto.DBApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import onboard.data.OnboardLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/** The home screen's start-up use cases over the app's stored preferences */
@RunWith(RobolectricTestRunner::class)
class HomeStartupUseCasesTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Test
    fun eachLaunchRaisesTheSessionCountThatTheStickyNotificationReads() = runBlocking {
        // The preference is supplied by a lambda, so it is looked up when the data source uses it.
        val onboarding = OnboardLocalDataSource({ app.getCoreComponent().provideOnboardSharedPreference() }, Dispatchers.IO)
        val before = (OnboardLocalUseCase(onboarding, Dispatchers.IO)(Unit) as Result.Success).data
        UpdateSessionCountUseCase(onboarding, Dispatchers.IO)(Unit)
        UpdateSessionCountUseCase(onboarding, Dispatchers.IO)(Unit)
        // Comparing with the value read first keeps this valid whatever count the preferences
        // held, e.g. 3 becomes 5.
        assertEquals(before + 2, (OnboardLocalUseCase(onboarding, Dispatchers.IO)(Unit) as Result.Success).data)
    }

    @Test
    fun onlyAChangeOfTheLoginStateAsksForTheReset() {
        val preferences = LoginSharedPreferences(app)
        val useCase = LoginStateChangeObservationUseCase(LoginRepository(LoginLocalDataSource { preferences }), Dispatchers.IO)
        val emitted = Collections.synchronizedList(mutableListOf<Boolean?>())
        val collecting = CoroutineScope(Dispatchers.IO)
        // Any emission other than Success fails the cast inside the collector and stops
        // collection.
        collecting.launch { useCase(Unit).collect { emitted += (it as Result.Success).data } }
        // The flow hears changes once its listener is registered on the preferences' own scope.
        waitUntil { emitted.isNotEmpty() && preferences.listeners.isNotEmpty() }
        preferences.isLoggedInPref = true
        // Waiting for exactly two values before comparing means the single write must produce one
        // emission.
        waitUntil { emitted.size == 2 }
        collecting.cancel()
        assertEquals(listOf(false, true), emitted)
    }

    /**
     * Idles the main looper between checks and returns after five seconds without failing, which
     * leaves the assertion that follows to report the timeout.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
