/*
 * Exercises the premium use cases over the stored subscription status, and the sync worker that
 * fills it from a local ApiServer. The worker is built through the app's own WorkerFactory. An
 * in-memory feature flag provider turns the hybrid subscription flag on where a test needs it.
 * Status rows are cleared before and after each test, and flag overrides are cleared after,
 * because the database and registry persist across tests.
 */
package app.premium

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import app.network.result.Result
import com.valbeto.DBApplication
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import com.valbeto.libraries.subscriptioncommons.work.SyncSubscriptionStatusWorker
import featureflags.providers.InMemoryFeatureFlagProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The premium checks decide from the stored status, which the sync worker takes from the server */
@RunWith(RobolectricTestRunner::class)
class PremiumChecksTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private lateinit var graph: SubscriptionGraph

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        graph = SubscriptionGraph(app)
        // The app's database outlives a test here, as no process ends between them: start with none stored.
        runBlocking(Dispatchers.IO) { graph.localDataSource.clearAllSubscriptionData() }
    }

    @After
    fun stop() {
        runBlocking(Dispatchers.IO) { graph.localDataSource.clearAllSubscriptionData() }
        // The overrides map belongs to a shared object, so a flag left on here would change later
        // tests.
        InMemoryFeatureFlagProvider.overrides.clear()
        server.stop()
    }

    /**
     * Unwraps the use case's Result.Success. A cast failure means the premium check itself failed.
     */
    private fun premium() = runBlocking {
        (IsPremiumActiveUserDataUseCase(graph.commonRepository, Dispatchers.IO)(Unit) as Result.Success).data
    }

    /**
     * Null when no status row is stored.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { graph.localDataSource.subscriptionStatusDao.getSubscriptionStatus() }

    /** The worker as WorkManager gets it, through the app's WorkerFactory */
    private fun sync(): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<SyncSubscriptionStatusWorker>(app).setWorkerFactory(app.workManagerConfiguration.workerFactory).build().doWork()
    }

    @Test
    fun theSyncWorkerStoresTheServersUnpaidStatusOnlyWhenTheFlagIsOn() {
        // With the flag off the worker still reports success but stores nothing.
        assertEquals(ListenableWorker.Result.success(), sync())
        assertNull(stored())

        // The provider is added at most once, at the front of the list, because the registry
        // outlives a single test.
        if (InMemoryFeatureFlagProvider !in FeatureRegistry.featureProviders) FeatureRegistry.featureProviders.add(0, InMemoryFeatureFlagProvider)
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.HybSubsFlag] = "true"
        assertEquals(ListenableWorker.Result.success(), sync())
        val stored = stored()!!
        // The test server's answer for this user is an inactive, new subscription, and it unlocks
        // nothing.
        assertEquals("INACTIVE" to "NEW", stored.subscriptionStatus to stored.subscriptionType)
        assertEquals(PremiumData(premium = false, renewable = false), premium())
    }

    @Test
    fun premiumUnlocksOnlyForAnActivePremiumStatusSetByTheTest() = runBlocking(Dispatchers.IO) {
        val dao = graph.localDataSource.subscriptionStatusDao
        // Written directly to the DAO, so these checks read only this row and make no sync call.
        dao.clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("ACTIVE", "PREMIUM", "2099-01-01", "pt", true, true))
        assertEquals(PremiumData(premium = true, renewable = true), premium())
        assertEquals(true, (ObservePremiumActiveUseCase(graph.commonRepository, Dispatchers.IO)(Unit).first() as Result.Success).data)
        assertEquals(true, (IsRecurringPaymentUseCase(graph.commonRepository, Dispatchers.IO)(Unit) as Result.Success).data)
        assertEquals("ACTIVE", graph.commonRepository.getMembershipStatus())
        // An active member's video and podcast prompts are skipped without asking the server.
        val prompt = GetVideoSubscriptionPromptDataUseCase(graph.commonRepository, Dispatchers.IO)("story-1") as Result.Success
        // For an active member the outer call succeeds but carries an inner Error in place of
        // prompt data.
        assertTrue(prompt.data is Result.Error)
        val podcast = (MarkPodcastReadUseCase(graph.commonRepository, Dispatchers.IO)("story-2") as Result.Success).data
        assertEquals("NONE", (podcast as Result.Success).data.articleLockType)

        // Only both fields together unlock premium: an expired plan or an active trial does not.
        dao.clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("EXPIRED", "PREMIUM", renewEnabled = true, autopay = false))
        assertEquals(PremiumData(premium = false, renewable = true), premium())
        // An active trial is neither premium nor renewable, and the observed premium flow agrees.
        dao.clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("ACTIVE", "TRIAL", autopay = false))
        assertEquals(PremiumData(premium = false, renewable = false), premium())
        assertEquals(false, (ObservePremiumActiveUseCase(graph.commonRepository, Dispatchers.IO)(Unit).first() as Result.Success).data)
    }
}
