/*
 * Checks which EpaperDetailEvent EpaperDetailControllerViewModel emits for a locked edition, given
 * the login flag and the stored subscription status. A logged-out reader gets LoginRequired. A
 * logged-in reader gets TrialActive with the server's status for a new user, ContinueReading with
 * an ACTIVE PREMIUM row, and ShowSubscriptionExpire("TRIAL_EXPIRE") with an EXPIRED TRIAL row.
 * Each test starts and ends with stored subscription data cleared. The HybSubsFlag override is set
 * to true at start, and the login flag is reset and the overrides cleared at the end.
 */
package app.observers

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.flags.RemoteConfigFlag
import app.epaper.domain.GetUserSubscriptionTypeUseCase
import app.features.FeatureRegistry
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.network.result.Result
import com.valbeto.DBApplication
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import epaper.EpaperDetailEvent
import epaper.ftue.LoginStatusUsecase
import featureflags.providers.InMemoryFeatureFlagProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The edition router's gate: login for a locked edition, then the stored subscription decides */
@RunWith(RobolectricTestRunner::class)
class EpaperDetailControllerViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Created in start after onCreate. It supplies the repository and local data source used by
     * setup, teardown and each router.
     */
    private lateinit var graph: SubscriptionGraph

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        graph = SubscriptionGraph(app)
        // Clears stored subscription data so a row left from earlier cannot decide the event.
        runBlocking(Dispatchers.IO) { graph.localDataSource.clearAllSubscriptionData() }
        // The in-memory provider goes in at index 0, ahead of the other providers, and is added
        // only when absent, so repeated setups do not add it twice.
        if (InMemoryFeatureFlagProvider !in FeatureRegistry.featureProviders) FeatureRegistry.featureProviders.add(0, InMemoryFeatureFlagProvider)
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.HybSubsFlag] = "true"
    }

    @After
    fun stop() {
        runBlocking(Dispatchers.IO) { graph.localDataSource.clearAllSubscriptionData() }
        // Resets the login flag so a test that sets it does not leave the reader logged in for the
        // next one.
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = false
        InMemoryFeatureFlagProvider.overrides.clear()
        server.stop()
    }

    /**
     * Builds a new router on each call and calls showEpaperDetail(true). It returns the first
     * navigation event within 10 s, idling the main looper between checks, and throws
     * AssertionError if none arrives.
     */
    private fun opened(): EpaperDetailEvent {
        val router = EpaperDetailControllerViewModel(
            LoginStatusUsecase(LoginRepository(LoginLocalDataSource { app.getCoreComponent().provideLoginSharedPreference() }), Dispatchers.IO),
            GetUserSubscriptionTypeUseCase(graph.commonRepository, Dispatchers.IO),
        )
        router.showEpaperDetail(true)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each call uses a new router, so the event read here can only come from this call.
            router.navigationEvents.value?.let { return it.peekContent() }
            Thread.sleep(10)
        }
        throw AssertionError("no event in time")
    }

    @Test
    fun aNeverSubscribedReaderIsGatedAndOnlyAPaidStatusSetByTheTestReads() {
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        // The server's answer for this user (type NEW) stored as the app stores it
        runBlocking { graph.commonRepository.fetchSubscriptionStatus("test").first { it is Result.Success } }
        // The fetched status for a new user leads a logged-in reader to TrialActive.
        assertEquals(EpaperDetailEvent.TrialActive, opened())

        runBlocking(Dispatchers.IO) {
            // Replaces the fetched row, so only this ACTIVE PREMIUM status decides the next event.
            graph.localDataSource.subscriptionStatusDao.clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("ACTIVE", "PREMIUM", autopay = false))
        }
        assertEquals(EpaperDetailEvent.ContinueReading, opened())
    }

    @Test
    fun aLockedEditionAsksALoggedOutReaderToLogInAndAnExpiredPlanShowsTheExpiryScreen() {
        // The login flag is false and no subscription is stored, so the event is LoginRequired.
        assertEquals(EpaperDetailEvent.LoginRequired, opened())
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        runBlocking(Dispatchers.IO) {
            graph.localDataSource.subscriptionStatusDao.clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("EXPIRED", "TRIAL", autopay = false))
        }
        // With an EXPIRED status of type TRIAL, the event carries "TRIAL_EXPIRE".
        assertEquals(EpaperDetailEvent.ShowSubscriptionExpire("TRIAL_EXPIRE"), opened())
    }
}
