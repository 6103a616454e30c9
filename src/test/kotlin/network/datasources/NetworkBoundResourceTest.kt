/*
 * Checks NetworkBoundResource through the user config repository and the register fetcher built by
 * NetworkGraph, pointed at a local API server or at a port where nothing listens. A cached
 * resource emits Loading, then the stored data as SuccessAndLoading, then either the fetched
 * Success or an Error that still carries the stored data. Within the rate limiter's window the
 * stored data comes as a plain Success. Two anonymous subclasses check that a throwing
 * processResponse ends in Error and that cancelling during the database read starts no fetch. A
 * network-only resource emits Loading and then one result.
 */
package network.datasources

import app.auth.repository.RegisterFetcher
import app.config.sync.UserConfigRepository
import app.di4.NetworkGraph
import app.network.result.Result
import com.valbeto.libraries.core.userConfig.data.Config
import com.valbeto.libraries.core.userConfig.data.UserConfigResponseDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class NetworkBoundResourceTest {
    private val server = ApiServer()

    @After
    fun stop() = server.stop()

    /** A base URL where nothing answers */
    private fun deadBaseUrl(): String = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "http://127.0.0.1:${it.localPort}/" }

    /**
     * Seeds one tweak, "srvOld", so a stored copy exists before the flow starts.
     */
    private fun storedConfig(graph: NetworkGraph) = runBlocking {
        graph.configLocalDataSource.saveTweaks(listOf(Config.TweakDTO("srvOld", 0, 0, "stored")))
    }

    /**
     * take(count) stops collecting after count results, so flows that keep emitting still finish;
     * the 20 second timeout bounds the wait.
     */
    private fun <T> first(count: Int, resource: kotlinx.coroutines.flow.Flow<Result<T>>) =
        runBlocking { withTimeout(20_000) { resource.take(count).toList() } }

    @Test
    fun aCachedResourceEmitsLoadingThenTheStoredDataThenTheFetchedData() {
        val graph = NetworkGraph(server.start())
        storedConfig(graph)
        val results = first(3, UserConfigRepository(graph.userConfigSources, true, 30).asFlow())
        assertEquals(Result.Loading, results[0])
        val stored = (results[1] as Result.SuccessAndLoading<UserConfigResponseDTO>).data
        assertEquals(listOf("srvOld"), stored.tweaks.map { it.name })
        val fetched = (results[2] as Result.Success<UserConfigResponseDTO>).data
        assertEquals(listOf("srvFeedVariant", "hybPaywallVariant"), fetched.tweaks.map { it.name })
        assertEquals(listOf("bugfenderEnabled"), fetched.flags.map { it.name })
        // The fetched tweaks were saved, replacing "srvOld".
        assertEquals(fetched.tweaks, graph.configLocalDataSource.getTweaks())
    }

    @Test
    fun withinItsCacheTimeAResourceServesTheStoredDataWithoutFetching() {
        val graph = NetworkGraph(deadBaseUrl())
        storedConfig(graph)
        // Taking the "user_config" key with a 60 second window first puts the resource inside its
        // cache time, so it emits the stored data and never reaches the dead URL.
        assertTrue(graph.userConfigSources.rateLimiter.tryAcquire(60_000, "user_config"))
        val results = first(2, UserConfigRepository(graph.userConfigSources, false, 30).asFlow())
        assertEquals(Result.Loading, results[0])
        assertEquals("srvOld", (results[1] as Result.Success<UserConfigResponseDTO>).data.tweaks.single().name)
    }

    @Test
    fun aFailedFetchGivesAnErrorThatKeepsTheStoredData() {
        val graph = NetworkGraph(deadBaseUrl())
        storedConfig(graph)
        val results = first(3, UserConfigRepository(graph.userConfigSources, true, 30).asFlow())
        assertTrue(results[1] is Result.SuccessAndLoading)
        val error = results[2] as Result.Error
        assertTrue(error.exception is IOException)
        // The Error keeps the stored data, so a caller can still show "srvOld" after the fetch
        // fails.
        assertEquals("srvOld", (error.data as UserConfigResponseDTO).tweaks.single().name)
    }

    @Test
    fun aResponseThatCannotBeProcessedEndsInAnError() {
        // processResponse always throws, and the flow has to turn that into an Error instead of
        // failing.
        val resource = object : NetworkBoundResource<String, String>() {
            override fun loadFromDb() = flowOf<String?>("stored")
            override suspend fun shouldFetch(data: String?) = true
            override suspend fun fetchFromNetwork() = "{broken"
            override suspend fun processResponse(response: String): String = throw IllegalStateException("unreadable $response")
            override suspend fun saveCallResult(data: String) {}
        }
        // toList collects the whole flow, so the flow must complete after the Error.
        val results = runBlocking { withTimeout(20_000) { resource.asFlow().toList() } }
        assertTrue(results[1] is Result.SuccessAndLoading)
        // The Error's message is the thrown exception's message.
        assertEquals("unreadable {broken", (results.last() as Result.Error).message)
    }

    @Test
    fun aCollectorCancelledWhileTheStoredDataIsReadStartsNoFetch() {
        // Holds the database read until the collector has been cancelled.
        val read = CountDownLatch(1)
        val fetches = AtomicInteger()
        val resource = object : NetworkBoundResource<String, String>() {
            // a read that does not look at cancellation, so the collector is gone by the next emission
            override fun loadFromDb() = object : Flow<String> {
                override suspend fun collect(collector: FlowCollector<String>) {
                    read.await()
                    collector.emit("stored")
                }
            }
            override suspend fun shouldFetch(data: String?) = true
            // Counts fetches, which must stay at zero.
            override suspend fun fetchFromNetwork() = "fetched".also { fetches.incrementAndGet() }
            override suspend fun processResponse(response: String) = response
            override suspend fun saveCallResult(data: String) {}
        }
        runBlocking {
            val loading = CompletableDeferred<Unit>()
            // The first collected value completes loading, so the flow is known to have started
            // before the cancel.
            val collector = launch { resource.asFlow().collect { loading.complete(Unit) } }
            loading.await()
            collector.cancel()
            // The read is released only after the cancel, so its emission meets a cancelled
            // collector.
            read.countDown()
            // join waits until the flow has stopped before the fetch count is checked.
            collector.join()
        }
        assertEquals(0, fetches.get())
    }

    @Test
    fun aNetworkOnlyResourceEmitsLoadingThenItsResult() {
        val graph = NetworkGraph(server.start())
        // The network-only flow completes on its own after its result, so toList returns.
        val results = runBlocking { RegisterFetcher(graph.authRepository).asFlow().toList() }
        assertEquals(2, results.size)
        assertEquals(Result.Loading, results[0])
        val registered = (results[1] as Result.Success).data
        assertNotNull(registered.authToken)
        assertNotNull(registered.refreshToken)
        assertTrue(registered.userId!!.isNotEmpty())
        assertEquals("+91", registered.country?.countryCode)
    }

    @Test
    fun aFailedNetworkOnlyFetchEndsInAnError() {
        val graph = NetworkGraph(deadBaseUrl())
        val results = runBlocking { RegisterFetcher(graph.authRepository).asFlow().toList() }
        assertEquals(Result.Loading, results[0])
        assertTrue((results[1] as Result.Error).exception is IOException)
        // Nothing is emitted after the error.
        assertEquals(2, results.size)
    }
}
