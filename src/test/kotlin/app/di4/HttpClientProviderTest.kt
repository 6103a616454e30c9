/*
 * Exercises the OkHttp client that NetworkGraph assembles, against an ApiServer or a silent local
 * socket. Calls go out through the Retrofit call factory, so the token interceptor, the
 * authenticator, the header interceptors and per-method timeouts all act as in the app. The tests
 * cover first registration, refresh on expiry, the retry limit, a refused refresh, method timeouts
 * and the switch to HTTP/1.1 after a socket timeout. The server field lets stop shut down
 * whichever server a test started.
 */
package app.di4

import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET
import server.ApiServer
import timeout.Timeout
import timeout.TimeoutPreset
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpClientProviderTest {
    private var server: ApiServer? = null

    /**
     * Starts an ApiServer whose access tokens live for the given time and keeps it in server for
     * stop. The one-hour default means no token expires within a test.
     */
    private fun start(accessTokenLifetimeMillis: Long = TimeUnit.HOURS.toMillis(1)): NetworkGraph =
        NetworkGraph(ApiServer(accessTokenLifetimeMillis = accessTokenLifetimeMillis).also { server = it }.start())

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun aFirstCallRegistersAndCarriesTheAccessTokenAndTheAppHeaders() {
        val graph = start()
        // The first call starts with no token, yet it succeeds carrying the at header. The token
        // is the one now saved in authTokenStore, so registration happened on the way.
        val response = graph.call("api/1.0/user/prefs/config")
        assertEquals(200, response.code)
        assertTrue(response.body!!.string().contains("srvFeedVariant"))
        val token = graph.authTokenStore.getSignedAuthToken()
        assertNotNull(token)
        assertEquals(token, response.request.header("at"))
        assertEquals("100", response.request.header("a-ver-code"))
        assertEquals("device-1", response.request.header("deviceid"))
        val uid = graph.authRepository.getUid()
        assertNotNull(uid)
        assertNotNull(graph.authRepository.getRefreshToken())
        // A single change from no uid to the new uid shows that registration happened exactly
        // once.
        assertEquals(listOf(null to uid), graph.uidChanges)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        val graph = start(accessTokenLifetimeMillis = 1500)
        assertEquals(200, graph.call("api/1.0/user/prefs/config").code)
        val firstToken = graph.authTokenStore.getSignedAuthToken()
        val uid = graph.authRepository.getUid()
        // 1600 ms outlives the 1500 ms token. The next call is refused with 401 first, and the
        // authenticator then refreshes the token and resends the request.
        Thread.sleep(1600)
        val response = graph.call("api/1.0/user/prefs/config")
        assertEquals(200, response.code)
        assertEquals(401, response.priorResponse?.code)
        assertNotEquals(firstToken, response.request.header("at"))
        assertEquals(response.request.header("at"), graph.authTokenStore.getSignedAuthToken())
        // refreshed through the refresh token, not registered anew
        assertEquals(uid, graph.authRepository.getUid())
        assertEquals(1, graph.uidChanges.size)
    }

    @Test
    fun aTokenRefusedAfterEachRefreshIsRetriedTwiceAtMost() {
        // A token that expires at once is refused on every try. The chain holds the final 401 and
        // two earlier responses: three in all, the first try and two retries.
        val graph = start(accessTokenLifetimeMillis = 0)
        val response = graph.call("api/1.0/user/prefs/config")
        assertEquals(401, response.code)
        assertEquals(3, generateSequence(response) { it.priorResponse }.count())
    }

    @Test
    fun aRefusedRefreshGivesUpAtOnce() {
        val graph = start()
        graph.authPreferences.uid = "unknown"
        graph.authPreferences.refreshToken = "unknown"
        // The server does not know this uid and refresh token, so the refresh fails. The 401 comes
        // back with no prior response, and the stale token is left in place.
        graph.authTokenStore.saveEncryptedAuthToken("stale")
        val response = graph.call("api/1.0/user/prefs/config")
        assertEquals(401, response.code)
        assertEquals(null, response.priorResponse)
        assertEquals("stale", graph.authTokenStore.getSignedAuthToken())
    }

    /** An API whose first call carries a timeout of its own */
    interface ConfigCalls {
        @Timeout(TimeoutPreset.LOW)
        @GET("api/1.0/user/prefs/config")
        fun quick(): Call<okhttp3.ResponseBody>

        @GET("api/2.0/feed/home")
        fun plain(): Call<okhttp3.ResponseBody>
    }

    @Test
    fun aMethodsTimeoutSetsItsCallsConnectReadAndWriteTimeoutsAndOtherCallsKeepTheClients() {
        // Keyed by encoded path. Each value lists the connect, read and write timeouts in
        // milliseconds that the chain carried.
        val timeouts = Collections.synchronizedMap(HashMap<String, List<Int>>())
        val upstream = OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS)
            .addNetworkInterceptor { chain ->
                timeouts[chain.request().url.encodedPath] = listOf(chain.connectTimeoutMillis(), chain.readTimeoutMillis(), chain.writeTimeoutMillis())
                chain.proceed(chain.request())
            }.build()
        val graph = NetworkGraph(ApiServer().also { server = it }.start(), upstream)
        val calls = graph.retrofit.create(ConfigCalls::class.java)
        assertEquals(200, calls.quick().execute().code())
        assertEquals(200, calls.plain().execute().code())
        // The LOW preset gives the annotated call 10 000 ms for all three timeouts. The plain call
        // keeps the upstream client's 20 000 ms.
        assertEquals(listOf(10_000, 10_000, 10_000), timeouts["/api/1.0/user/prefs/config"])
        assertEquals(listOf(20_000, 20_000, 20_000), timeouts["/api/2.0/feed/home"])
    }

    @Test
    fun aSocketTimeoutLimitsTheNextClientToHttp11() {
        // The socket is bound but never accepted or answered. A request can connect through the
        // backlog and then hits the 300 ms read timeout.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            val upstream = OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build()
            val graph = NetworkGraph("http://127.0.0.1:${silent.localPort}/", upstream)
            // Each get builds a new client, so reading the protocols before and after the timeout
            // shows the change.
            assertEquals(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1), (graph.httpClientProvider.get() as OkHttpClient).protocols)
            // The SocketTimeoutException is expected and ignored. The checks that follow look only
            // at what the timeout left behind.
            try {
                graph.call("api/1.0/user/prefs/config")
            } catch (expected: SocketTimeoutException) {
            }
            // The fallback time saved in app preferences and a tracked event record the switch.
            // The next client built offers only HTTP/1.1.
            assertTrue(graph.appPreferences.appliedHttp11AsFallbackTime > 0)
            assertTrue(graph.trackedEvents.any { it.second["Tech Event Name"] == "ApplyHttp11AsFallback" })
            assertEquals(listOf(Protocol.HTTP_1_1), (graph.httpClientProvider.get() as OkHttpClient).protocols)
        }
    }
}
