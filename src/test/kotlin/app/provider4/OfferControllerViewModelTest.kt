/*
 * Builds OfferControllerViewModel from real login and subscription use cases, with the hybrid
 * subscription flag forced on through the in-memory provider. It checks where a logged-out user
 * and then a logged-in user are routed. Results arrive on LiveData posted to the main looper,
 * which waitFor pumps until a value appears.
 */
package app.provider4

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import app.login3.IsLoggedInUseCase
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.premium.GetSubscriptionUseCase
import app.premium.IsPremiumActiveUserDataUseCase
import com.valbeto.DBApplication
import featureflags.providers.InMemoryFeatureFlagProvider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The subscription entry router: with the flag on, a logged-out user is sent back and a logged-in one gets the status check */
@RunWith(RobolectricTestRunner::class)
class OfferControllerViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private lateinit var graph: SubscriptionGraph

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        graph = SubscriptionGraph(app)
        // Added at the front of the shared registry only once, and the override is cleared in
        // stop.
        if (InMemoryFeatureFlagProvider !in FeatureRegistry.featureProviders) FeatureRegistry.featureProviders.add(0, InMemoryFeatureFlagProvider)
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.HybSubsFlag] = "true"
    }

    @After
    fun stop() { InMemoryFeatureFlagProvider.overrides.clear(); server.stop() }

    /**
     * Idles the main looper and polls every 10 ms. It returns the first non-null value and throws
     * after 10 seconds without one.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); value()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("no value in time")
    }

    /**
     * Each call builds a fresh view model, so the second one starts from the login state the test
     * has just set.
     */
    private fun router() = OfferControllerViewModel(
        IsLoggedInUseCase(LoginRepository(LoginLocalDataSource { app.getCoreComponent().provideLoginSharedPreference() }), Dispatchers.IO),
        IsPremiumActiveUserDataUseCase(graph.commonRepository, Dispatchers.IO),
        GetSubscriptionUseCase(graph.commonRepository, Dispatchers.IO),
    )

    @Test
    fun loggedOutDismissesAndLoggedInChecksTheStatus() {
        val loggedOut = router()
        // With no login the router asks to dismiss, and peekContent leaves the event unhandled.
        assertEquals(OfferNavigation.Dismiss, waitFor { loggedOut.navigation.value?.peekContent() })
        // Sets the same login preference the router's login check reads.
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        val vm = router()
        // The safe cast turns any other status into null, so waitFor keeps polling until a success
        // arrives.
        val status = waitFor { vm.status.value?.peekContent() as? Status2.StatusSuccess }
        assertEquals(Status2.StatusSuccess(false, false), status)
    }
}
